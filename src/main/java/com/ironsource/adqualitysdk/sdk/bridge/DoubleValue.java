/*
 * Constant node holding a Double, which ValueHolder resolves unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ValueHolder<Double> {
    public DoubleValue(Double d, ExpressionConfig expressionConfig) {
        super(d, expressionConfig);
    }
}
