/*
 * Decides whether a member accessor passes a filter built from an optional type test and an
 * optional Invoker chain. A TypeMatcher checks either the accessor's current value with isInstance
 * or its field's declared type for exact equality or assignability. The chain then receives the
 * accessor prepended to the caller's arguments and must return true. Filters are built only
 * through Builder, and each where call replaces the earlier matcher instead of combining with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class EventFilter {
    private TypeMatcher matcher;

    private Invoker chain;

     /**
      * Holds the class a matcher compares against; subclasses choose whether the value or the
      * field's declared type is tested.
      */
     abstract static class TypeMatcher {
        private Class type;

         TypeMatcher(Class cls) {
            type = cls;
        }

         abstract boolean matches(MemberAccessor memberAccessor);

         final Class getType2() {
            return type;
        }
    }

     static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class cls) {
            super(cls);
        }

        @Override
         final boolean matches(MemberAccessor memberAccessor) {
            // Tests the runtime value, so a null value never matches.
            return getType2().isInstance(memberAccessor.getValue());
        }
    }

     static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
         public final boolean matches(MemberAccessor memberAccessor) {
            return getType2().equals(memberAccessor.getField().getType());
        }
    }

     static final class AssignableTypeMatcher extends TypeMatcher {
        AssignableTypeMatcher(Class cls) {
            super(cls);
        }

        @Override
         public final boolean matches(MemberAccessor memberAccessor) {
            return getType2().isAssignableFrom(memberAccessor.getField().getType());
        }
    }

     public final boolean matches(MemberAccessor accessor, Context2 context2, BridgeCall bridgeCall, List<Object> list) {
        // A null matcher means no type restriction, so only the chain, if any, can reject.
        if (matcher == null || (matcher.matches(accessor))) {
            if (chain != null) {
                // Copies the list so the caller's arguments stay untouched, then puts the accessor
                // at index 0; for arguments [x, y] the chain receives [accessor, x, y].
                ArrayList arrayList = new ArrayList(list);
                arrayList.add(0, accessor);
                // Rejects when the chain's result is false; with no chain, a type match alone
                // passes.
                if (!chain.invoke(context2, bridgeCall, arrayList).getBoolean()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * build returns the same EventFilter every time, so later Builder calls also change filters
     * already returned.
     */
    public static final class Builder {
        private EventFilter rule;

        public Builder() {
            rule = new EventFilter();
        }

        public final EventFilter build() {
            return rule;
        }

        public final Builder whereAssignableTo(Class cls) {
            rule.matcher = new AssignableTypeMatcher(cls);
            return this;
        }

        public final Builder whereExactly(Class cls) {
            rule.matcher = new ExactTypeMatcher(cls);
            return this;
        }

         public final Builder whereInstanceOf(Class cls) {
            rule.matcher = new InstanceMatcher(cls);
            return this;
        }

        public final Builder withChain(Invoker invoker) {
            rule.chain = invoker;
            return this;
        }
    }
}
