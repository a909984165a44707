/*
 * Implements post-increment on a named variable. The literal is evaluated for its current number,
 * that number plus one is stored under the literal's value, and the earlier result is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CountingHandler extends Expression {
    private LiteralExpression counterSource;

    public CountingHandler(LiteralExpression counterSource, ExpressionConfig config) {
        super(config);
        this.counterSource = counterSource;
    }

    // Stores the incremented value and returns the previous one.
    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        Result2 result = this.counterSource.evaluate(context, call);

        Number value = result.getNumber();
        // intValue truncates, so a stored 2.7 becomes 3, and Integer.MAX_VALUE plus one wraps to
        // Integer.MIN_VALUE.
        context.setVariable(this.counterSource.getValue(), Integer.valueOf(value.intValue() + 1));

        return result;
    }
}
