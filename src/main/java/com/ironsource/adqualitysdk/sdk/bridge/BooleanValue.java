/*
 * Constant node holding a Boolean, which ValueHolder.resolveOne returns unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ValueHolder<Boolean> {
    public BooleanValue(Boolean bool, ExpressionConfig expressionConfig) {
        super(bool, expressionConfig);
    }
}
