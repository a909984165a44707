/*
 * Subclasses supply only checkValue. This class evaluates both operands and turns their numeric
 * order into a boolean Result2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

// Base of the ordering comparisons (>, <=, <, >=): compares the operands as numbers.
public abstract class RelationalOperation extends OperatorExpression {
    public RelationalOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    abstract boolean checkValue(int comparison);

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        Object left = getLeft().evaluate(context, call).getValue();
        Object right = getRight().evaluate(context, call).getValue();
        try {
            // Each operand goes through toString into BigDecimal, so 2 and "2.0" compare as equal
            // and no precision is lost. checkValue receives compareTo's -1, 0 or 1.
            return new Result2(checkValue(new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()))));
        } catch (Exception e) {
            // Any failure gives false instead of an error. Examples are a null operand, which
            // throws on toString, or non-numeric text such as "abc".
            return new Result2(false);
        }
    }
}
