/*
 * Exposes a reflected Field together with a value of type T.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface MemberAccessor<T> {
    Field getField();
    T getValue();
}
