/*
 * Post-decrement: stores the variable's value minus one and returns the result read before the
 * change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementOperation
extends Expression {
    private LiteralExpression variable;

    public DecrementOperation(LiteralExpression variable, ExpressionConfig config) {
        super(config);
        this.variable = variable;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        Result2 result2 = this.variable.evaluate(context, bridgeCall);
        Number number = result2.getNumber();
        // intValue truncates, so a stored 2.7 becomes 1 and is written back as an Integer, while
        // the returned result still holds 2.7.
        Integer decremented = number.intValue() - 1;
        context.setVariable(this.variable.getValue(), decremented);
        return result2;
    }
}
