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
        Object object = this.getLeft().evaluate(context, bridgeCall).getValue();
        Object object2 = this.getRight().evaluate(context, bridgeCall).getValue();
        try {
            BigDecimal bigDecimal = new BigDecimal(object.toString());
            BigDecimal bigDecimal2 = new BigDecimal(object2.toString());
            return new Result2(this.compareResult(bigDecimal.compareTo(bigDecimal2)));
        }
        catch (Exception exception) {
            if (!(object instanceof String) || !(object2 instanceof String)) return new Result2(this.compareObjects(object, object2));
            return new Result2(this.compareStrings((String) object, (String) object2));
        }
    }
}
