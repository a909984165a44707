/*
 * Declares a single yes-or-no test applied to a MemberAccessor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldPredicate {
    boolean matches(MemberAccessor mi);
}
