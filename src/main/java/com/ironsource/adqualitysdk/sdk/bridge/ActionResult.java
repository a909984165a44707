/*
 * Immutable result filled step by step through its nested Builder; build() copies the builder's
 * four fields into a new instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The type filter and script function of an action a script builds through ActionBuilder.
public final class ActionResult {
    private final Class matchType;
    private final Class includeType;
    private final Class excludeType;
    private final Invoker invoker;

    /**
     * Copies the values at build time, so later setter calls on the same builder do not reach an
     * ActionResult already built.
     */
    private ActionResult(Builder builder) {
        this.matchType = builder.matchType;
        this.includeType = builder.includeType;
        this.excludeType = builder.excludeType;
        this.invoker = builder.invoker;
    }

    public static final class Builder {
        private Class matchType;
        private Class includeType;
        private Class excludeType;
        private Invoker invoker;

        public final void setMatchType(Class matchType) {
            this.matchType = matchType;
        }

        public final void setIncludeType(Class includeType) {
            this.includeType = includeType;
        }

        public final void setExcludeType(Class excludeType) {
            this.excludeType = excludeType;
        }

        public final void setInvoker(Invoker invoker) {
            this.invoker = invoker;
        }

        /**
         * May be called more than once; each call snapshots the current fields, and any field
         * never set stays null.
         */
        public final ActionResult build() {
            return new ActionResult(this);
        }
    }
}
