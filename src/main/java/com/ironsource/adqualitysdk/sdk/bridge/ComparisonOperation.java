/*
 * Base for comparison operators: tries a numeric comparison first and falls back to string or
 * object comparison, leaving the verdict to three subclass hooks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonOperation
extends OperatorExpression {
    public ComparisonOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    abstract boolean compareObjects(Object left, Object right);

    abstract boolean compareResult(int comparison);

    abstract boolean compareStrings(String left, String right);

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        Object leftValue = this.getLeft().evaluate(context, bridgeCall).getValue();
        Object rightValue = this.getRight().evaluate(context, bridgeCall).getValue();
        try {
            // Both values go through toString into BigDecimal, so the text '1.0' against the
            // Integer 1 gives compareTo 0 and compareResult(0). A null value or non-numeric text
            // throws and lands in the catch.
            BigDecimal leftNumber = new BigDecimal(leftValue.toString());
            BigDecimal rightNumber = new BigDecimal(rightValue.toString());
            return new Result2(this.compareResult(leftNumber.compareTo(rightNumber)));
        }
        catch (Exception exception) {
            // The string hook is used only when both raw values are Strings; any other mix, such
            // as a String against a Boolean, goes to compareObjects.
            if (!(leftValue instanceof String) || !(rightValue instanceof String)) return new Result2(this.compareObjects(leftValue, rightValue));
            return new Result2(this.compareStrings((String) leftValue, (String) rightValue));
        }
    }
}
