/*
 * Constant node holding a Long, which ValueHolder resolves unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ValueHolder<Long> {
    public LongValue(Long l, ExpressionConfig expressionConfig) {
        super(l, expressionConfig);
    }
}
