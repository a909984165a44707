/*
 * Base for binary arithmetic: resolveOne evaluates left then right, turns each result into a
 * Number and lets the subclass's compute produce the value wrapped in a new result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperation
extends OperatorExpression {
    public ArithmeticOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    public abstract Number compute(Number left, Number right);

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        return new Result2(this.compute(this.getLeft().evaluate(context, bridgeCall).getNumber(), this.getRight().evaluate(context, bridgeCall).getNumber()));
    }
}
