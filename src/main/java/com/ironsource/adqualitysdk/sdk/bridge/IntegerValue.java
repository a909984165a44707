/*
 * Constant node holding an Integer, which ValueHolder resolves unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ValueHolder<Integer> {
    public IntegerValue(Integer num, ExpressionConfig expressionConfig) {
        super(num, expressionConfig);
    }
}
