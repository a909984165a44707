/*
 * Indexed write operator: resolveOne evaluates the key from the right child, the value from a
 * third operand and the container from the left. It stores the value into a JSONObject, JSONArray,
 * Map, List or object array and returns the value's result whether or not the store succeeds.
 * equals, hashCode and toString extend the two-child versions with the third operand. Each method
 * steps the static counters stateCounter and cipherOffset, shared by all instances, and branches
 * on their parity, so the branch taken depends on earlier calls. Log and separator texts come from
 * decryptString under CharShuffler.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SetValueOperation
extends BinaryExpression {
    private static long cipherKeyLong = -4552899962657186701L;
    private static int cipherOffset;
    private static int stateCounter = 1;
    /**
     * Third operand holding the value to store; equals and hashCode accept it being null.
     */
    private Expression valueOperand;

    public SetValueOperation(Expression left, Expression right, Expression valueOperand, ExpressionConfig config) {
        super(left, right, config);
        this.valueOperand = valueOperand;
    }

    /**
     * After CharShuffler.shuffle with the long key, the first four chars act as a key block. Each
     * later char is XORed with the block char at its index mod 4 and with its distance past the
     * block times the key. Only the chars after the block are returned. The loop state lives in
     * CharShuffler statics, so the lock keeps concurrent decodes apart.
     */
    private static String decryptString(String cipherText, int length) {
        char[] chars = cipherText != null ? cipherText.toCharArray() : null;
        Object object = CharShuffler.lock;
        synchronized (object) {
            char[] shuffled = CharShuffler.shuffle(cipherKeyLong, chars, length);
            CharShuffler.decodeCount = 4;
            while (CharShuffler.decodeCount < shuffled.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int position = CharShuffler.decodeCount;
                shuffled[position] = (char) (shuffled[position] ^ shuffled[position % 4] ^ CharShuffler.shuffleIndex * cipherKeyLong);
                CharShuffler.decodeCount++;
            }
            return new String(shuffled, 4, shuffled.length - 4);
        }
    }

    private Expression getValueOperand() {
        // With both counters at their initial values, step is 13 and next is 104, which is even,
        // so the operand is returned. equals, hashCode and resolveOne also move cipherOffset,
        // which changes this parity.
        int step = cipherOffset + 13;
        int current = stateCounter = step % 128;
        int parity = step % 2;
        Expression expression = this.valueOperand;
        int next = current + 91;
        cipherOffset = next % 128;
        if (next % 2 == 0) {
            return expression;
        }
        throw null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            int step = stateCounter + 31;
            cipherOffset = step % 128;
            // An exact class match keeps subclasses from being equal. The two-child comparison
            // must then pass before the value operands are compared null-safely.
            if (this.getClass() == object.getClass()) {
                if (!super.equals(object)) {
                    int next = cipherOffset + 59;
                    stateCounter = next % 128;
                    return false;
                }
                SetValueOperation setValueOperation = (SetValueOperation) object;
                Expression expression = this.valueOperand;
                Expression expression2 = setValueOperation.valueOperand;
                if (expression != null) {
                    boolean equal = expression.equals(expression2);
                    int next = cipherOffset + 103;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        return equal;
                    }
                    throw null;
                }
                return expression2 == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = cipherOffset + 33;
        stateCounter = step % 128;
        // Combines the base hash with the value operand's, using 0 for null, so objects equal
        // under equals get equal hashes.
        int hash = super.hashCode() * 31;
        Expression expression = this.valueOperand;
        int result = hash + (expression != null ? expression.hashCode() : 0);
        int next = stateCounter + 85;
        cipherOffset = next % 128;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append(super.toString());
        // The text is the base expression, then a decoded separator, then the value operand's
        // text.
        String string = SetValueOperation.decryptString("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        stringBuilder = stringBuilder.append(string);
        string = this.getValueOperand().toString();
        stringBuilder = stringBuilder.append(string);
        string = stringBuilder.toString();
        int step = cipherOffset + 63;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            return string;
        }
        throw null;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        // With cipherOffset at its initial 0, step is 39, which is odd, so the store path starting
        // at the key evaluation below runs.
        int step = cipherOffset + 39;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            this.getRight().evaluate(context, bridgeCall);
            Result2 value = this.getValueOperand().evaluate(context, bridgeCall);
            try {
                boolean isObject = this.getLeft().evaluate(context, bridgeCall).getValue() instanceof JSONObject;
                throw null;
            }
            catch (Exception exception) {
                ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(SetValueOperation.decryptString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()).append(this).append(this.describe()).toString(), exception);
            }
            return value;
        }
        // The order is key, then value, then container; the value is evaluated even if the
        // container later proves unusable.
        Result2 key = this.getRight().evaluate(context, bridgeCall);
        Result2 value = this.getValueOperand().evaluate(context, bridgeCall);
        Object object;
        try {
            object = this.getLeft().evaluate(context, bridgeCall).getValue();
            // A non-String key fails the cast and is logged, and the value is returned either way.
            if (object instanceof JSONObject) {
                ((JSONObject) object).put((String) key.getValue(), value.getValue());
                int next = cipherOffset + 61;
                stateCounter = next % 128;
                return value;
            }
            if (!(object instanceof JSONArray)) {
                if (object instanceof Map) {
                    ((Map) object).put(key.getValue(), value.getValue());
                    return value;
                }
                // List.set replaces and never grows the list, so an index at or past its size
                // throws and is logged.
                if (object instanceof List) {
                    ((List) object).set(key.getNumber().intValue(), value.getValue());
                    return value;
                }
                // A non-array container, such as a String, is logged with its content and left
                // unchanged. Object arrays are stored into directly, and a primitive array, a
                // wrong element type or a null container throws and is logged.
                if (!object.getClass().isArray()) {
                    ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(SetValueOperation.decryptString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern()).append(this).append(this.describe()).append(SetValueOperation.decryptString("", TextUtils.getOffsetAfter("", 0) + 1).intern()).append(object).toString(), null);
                    return value;
                }
                ((Object[]) object)[key.getNumber().intValue()] = value.getValue();
                return value;
            }
        }
        catch (Exception exception) {
            // Evaluation or store failures are logged with the exception and still return the
            // value.
            ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(SetValueOperation.decryptString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()).append(this).append(this.describe()).toString(), exception);
            return value;
        }
        // The JSONArray store runs after the type checks. JSONArray.put with an index pads with
        // nulls up to that index, and a negative index throws JSONException, which is caught and
        // logged below.
        int next = stateCounter + 35;
        cipherOffset = next % 128;
        try {
            if (next % 2 == 0) {
                ((JSONArray) object).put(key.getNumber().intValue(), value.getValue());
                return value;
            }
            ((JSONArray) object).put(key.getNumber().intValue(), value.getValue());
            throw null;
        }
        catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(SetValueOperation.decryptString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()).append(this).append(this.describe()).toString(), exception);
        }
        // After a logged JSONArray failure, the value's result is still returned.
        return value;
    }
}
