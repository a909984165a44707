/*
 * Reads a named field from whatever a target expression evaluates to. If the target yields a
 * BridgeCall, the name is looked up as an invoker; otherwise the field is read by reflection. Any
 * failure gives a null result instead of an exception. Equality and hashing cover the target and
 * the name, and toString prints the target, a decoded constant and the name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import java.lang.reflect.Field;

public final class FieldExpression extends Expression {
    private static char key3 = '\ufffc';
    private static char key2 = '\u6e3b';
    private static char key0 = '\u6248';
    private static char key1 = '\u509a';
    private Expression target;
    private String fieldName;

    public FieldExpression(Expression target, String fieldName, ExpressionConfig config) {
        super(config);
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            FieldExpression that = (FieldExpression)other;
            if(this.target != null) {
                if(!this.target.equals(that.target)) {
                    return false;
                }
            } else if(that.target != null) {
                return false;
            }

            if(this.fieldName != null) {
                return this.fieldName.equals(that.fieldName);
            } else {
                return that.fieldName == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.target != null?this.target.hashCode():0;
        hash = 31 * hash + (this.fieldName != null?this.fieldName.hashCode():0);
        return hash;
    }

    @Override
    public final String toString() {
        return target.toString() + decodeString("", Color.rgb(0, 0, 0) + 16777217).intern() + fieldName;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        // The target is evaluated with the same context and call, so nested field chains resolve
        // from the inside out.
        Object value = this.target.evaluate(context, call).getValue();
        if(value instanceof BridgeCall) {
            // For a BridgeCall target, the field name is treated as an invoker name rather than a
            // Java field.
            return new Result2(((BridgeCall)value).findInvoker(this.fieldName));
        } else {
            try {
                Class valueClass = value.getClass();
                // getDeclaredField searches only the runtime class itself, not superclasses or
                // interfaces. A field inherited from a parent class therefore fails here.
                Field field = valueClass.getDeclaredField(this.fieldName);
                Object fieldValue = field.get(value);
                return new Result2(fieldValue);
            } catch (Exception e) {
                return new Result2((Object)null);
            }
        }
    }

    // Decodes an obfuscated string constant, two chars per block over 16 rounds.
    private static String decodeString(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // DecodeState.index is static and shared, so the whole decode is serialized on its lock.
        synchronized (DecodeState.lock) {
            char[] result = new char[source.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = DecodeState.index;
                // Only the first length chars of the decoded buffer become the string.
                if (position >= source.length) {
                    return new String(result, 0, length);
                }
                block[0] = source[position];
                // Each step reads two chars, so the encoded input must have an even length.
                position++;
                block[1] = source[position];
                int sum = 58224;
                // Sixteen rounds, each undoing both halves with the four keys. sum starts at 58224
                // and drops by 40503 per round, and the char compound assignments wrap modulo
                // 65536.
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
