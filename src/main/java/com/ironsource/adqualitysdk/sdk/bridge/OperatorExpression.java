/*
 * Base for expressions with a left and a right operand plus an operator symbol supplied by each
 * subclass. toString renders the left operand, a decoded constant, the operator, another decoded
 * constant, then the right operand. equals and hashCode cover only the runtime class and the
 * operands, so the operator text counts only through the subclass identity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public abstract class OperatorExpression extends Expression {
    private static char key3 = '\u7cc2';
    private static char key2 = '\uc87f';
    private static char key0 = '\u0266';
    private static char key1 = '\ud34a';
    private Expression left;
    private Expression right;

    public OperatorExpression(Expression left, Expression right, ExpressionConfig config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            // Different subclasses never compare equal, even with equal operands. The config is
            // not part of equality.
            OperatorExpression that = (OperatorExpression)other;
            if(this.left != null) {
                if(!this.left.equals(that.left)) {
                    return false;
                }
            } else if(that.left != null) {
                return false;
            }

            if(this.right != null) {
                return this.right.equals(that.right);
            } else {
                return that.right == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null operands hash as 0, and the left hash is weighted by 31 before the right hash is
        // added.
        int hash = this.left != null?this.left.hashCode():0;
        hash = 31 * hash + (this.right != null?this.right.hashCode():0);
        return hash;
    }

    @Override
    public String toString() {
        // Plain string concatenation applies String.valueOf to the operands, so a null operand
        // prints as null here instead of throwing.
        return left + decodeString("", -16777215 - Color.rgb(0, 0, 0)).intern() + this.getOperator() + decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + right;
    }

    public final Expression getRight() {
        return this.right;
    }

    public final Expression getLeft() {
        return this.left;
    }

    /**
     * The operator text is used only by toString.
     */
    public abstract String getOperator();

    // Decodes an obfuscated string constant, two chars per block over 16 rounds.
    private static String decodeString(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // Shares the DecodeState lock and static index with the same routine in FieldExpression.
        synchronized (DecodeState.lock) {
            char[] result = new char[source.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = DecodeState.index;
                if (position >= source.length) {
                    // Truncates the decoded buffer to the requested length.
                    return new String(result, 0, length);
                }
                block[0] = source[position];
                position++;
                block[1] = source[position];
                int sum = 58224;
                // Same 16-round scheme as in FieldExpression but with this class's four keys, so
                // identical input decodes differently here.
                for (int round = 0; round < 16; round++) {
                    block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + key0)) ^ ((block[0] >>> 5) + key1);
                    block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + key2)) ^ ((block[1] >>> 5) + key3);
                    sum -= 40503;
                }
                int start = DecodeState.index;
                result[start] = block[0];
                result[start + 1] = block[1];
                DecodeState.index = start + 2;
            }
        }
    }

}
