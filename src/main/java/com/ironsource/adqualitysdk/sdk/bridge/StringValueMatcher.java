/*
 * Accepts a member only when its value is a String. A null value fails because instanceof is false
 * for null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringValueMatcher implements FieldPredicate {
    @Override
    public final boolean matches(MemberAccessor mi) {
        return mi.getValue() instanceof String;
    }
}
