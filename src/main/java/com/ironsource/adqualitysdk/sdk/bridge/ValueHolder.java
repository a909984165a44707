/*
 * Base class for constant expression nodes. It keeps one value of type T, resolves to a new
 * Result2 around that value, and bases equals, hashCode and toString on it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> extends Expression {
    private T value;

    public ValueHolder(T value, ExpressionConfig expressionConfig) {
        super(expressionConfig);
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check keeps classes apart, so a BooleanValue never equals a plain
        // ValueHolder that holds the same Boolean.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueHolder valueHolder = (ValueHolder) obj;
        T t = this.value;
        // Two null values count as equal, while null against a non-null value does not.
        if (t != null) {
            return t.equals(valueHolder.value);
        }
        if (valueHolder.value == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        T t = this.value;
        if (t != null) {
            return t.hashCode();
        }
        // A null value hashes to 0, which keeps hashCode consistent with equals.
        return 0;
    }

    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }

    @Override
    public final Result2 resolveOne(Context2 context2, BridgeCall bridgeCall) {
        return new Result2(this.value);
    }
}
