/*
 * Bundles the options a script set on a Builder with the environment, argument names and mode
 * supplied at build time; the Builder collects optional Integer and Boolean settings and the
 * Invoker, and build wraps them together.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// The settings of one reflective action a script builds through ActionBuilder.
public final class Invocation {
    /**
     * This is the builder itself, not a copy, so setters called after build change what this
     * Invocation holds.
     */
    private final Builder settings;
    private final Environment environment;
    private final List<String> args;
    private final int mode;

    private Invocation(Builder settings, Environment environment, List<String> args, int mode) {
        this.settings = settings;
        this.environment = environment;
        this.args = args;
        this.mode = mode;
    }

    public static final class Builder {
        /**
         * Boxed types let null mean that the script never set the option.
         */
        private Integer priority;
        private Integer offset;
        private Boolean required;
        private Integer limit;
        private Integer depth;
        private Boolean enabled;
        private Integer width;
        private Boolean visible;
        private Integer size;
        private Boolean active;
        private Boolean strict;
        /**
         * Stays null until setInvoker is called.
         */
        private Invoker invoker;

        public final void setPriority(Integer priority) {
            this.priority = priority;
        }

        public final void setOffset(Integer offset) {
            this.offset = offset;
        }

        public final void setRequired(Boolean required) {
            this.required = required;
        }

        public final void setLimit(Integer limit) {
            this.limit = limit;
        }

        public final void setDepth(Integer depth) {
            this.depth = depth;
        }

        public final void setEnabled(Boolean enabled) {
            this.enabled = enabled;
        }

        public final void setWidth(Integer width) {
            this.width = width;
        }

        public final void setVisible(Boolean visible) {
            this.visible = visible;
        }

        public final void setSize(Integer size) {
            this.size = size;
        }

        public final void setActive(Boolean active) {
            this.active = active;
        }

        public final void setStrict(Boolean strict) {
            this.strict = strict;
        }

        public final void setInvoker(Invoker invoker) {
            this.invoker = invoker;
        }

        /**
         * Each call makes a new Invocation that shares this one builder, so every Invocation built
         * from it sees the same settings.
         */
        public final Invocation build(Environment environment, List<String> args, int mode) {
            return new Invocation(this, environment, args, mode);
        }
    }
}
