/*
 * Indexed read operator: resolveOne evaluates the key from the right child and the container from
 * the left, then reads from a JSONObject, JSONArray, Map, List or object array. Failures and
 * unsupported containers are logged through ExpressionLogger with the bridge call's tag and yield
 * a result holding null rather than an exception. The branch taken depends on the parity of
 * seedCounter plus a constant, and stateCounter, a static shared by all instances, records each
 * step. Log texts come from decryptString, which runs under DecodeState.lock because its loop
 * position is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GetValueOperation
extends BinaryExpression {
    private static long cipherKeyLong = -3039461960334033486L;
    private static char cipherCharKey;
    private static int seedCounter = 1;
    private static int stateCounter;
    private static int cipherOffset;

    public GetValueOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    /**
     * A four-slot generator. Each step sets a mixed char to a mix slot times 32718 plus a carry,
     * modulo 65535, and stores the division quotient as the next carry. It then XORs the new slot,
     * the long key, cipherOffset and cipherCharKey into the cipher char at that position. input
     * and seed must each hold at least four chars, since slots 0 to 3 are read; length first
     * alters slot 0 of input, and state alters slot 2 of seed.
     */
    private static String decryptString(String input, int state, char length, String seed, String cipherText) {
        char[] cipherTextChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        Object object = DecodeState.lock;
        synchronized (object) {
            char[] mixChars = inputChars.clone();
            char[] carryChars = seedChars.clone();
            mixChars[0] = (char) (length ^ mixChars[0]);
            carryChars[2] += (char) state;
            int count = cipherTextChars.length;
            char[] guessedString = new char[count];
            DecodeState.position = 0;
            while (DecodeState.position < count) {
                int current = DecodeState.position;
                int offset = (current + 2) % 4;
                int nextOffset = (current + 3) % 4;
                char mixed = DecodeState.current = (char) ((mixChars[current % 4] * 32718 + carryChars[offset]) % 65535);
                carryChars[nextOffset] = (char) ((mixChars[nextOffset] * 32718 + carryChars[offset]) / 65535);
                mixChars[nextOffset] = mixed;
                int position = DecodeState.position;
                guessedString[position] = (char) (cipherTextChars[position] ^ mixChars[nextOffset] ^ cipherKeyLong ^ cipherOffset ^ cipherCharKey);
                DecodeState.position = position + 1;
            }
            return new String(guessedString);
        }
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        // seedCounter is only read in this class, so with its initial 1, step is 98, which is
        // even, and the full lookup branch runs.
        int step = seedCounter + 97;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            // The key is evaluated before the container, so side effects in the right child happen
            // first.
            Result2 key = this.getRight().evaluate(context, bridgeCall);
            Result2 element = null;
            try {
                Object target = this.getLeft().evaluate(context, bridgeCall).getValue();
                if (target instanceof JSONObject) {
                    // opt returns null for a missing name. A key that is not a String throws
                    // ClassCastException, which the catch below logs.
                    return new Result2(((JSONObject) target).opt((String) key.getValue()));
                }
                if (target instanceof JSONArray) {
                    // opt returns null for an out-of-range index, whereas List.get below throws
                    // and ends in the logged null result.
                    return new Result2(((JSONArray) target).opt(key.getNumber().intValue()));
                }
                if (target instanceof Map) {
                    return new Result2(((Map) target).get(key.getValue()));
                }
                if (target instanceof List) {
                    return new Result2(((List) target).get(key.getNumber().intValue()));
                }
                // Only Object arrays are read: a primitive array such as int[] fails the cast and
                // is logged. A null container also throws here.
                if (target.getClass().isArray()) {
                    // A null array element still gives a non-null Result2, so it is returned
                    // below.
                    element = new Result2(((Object[]) target)[key.getNumber().intValue()]);
                } else {
                    // No supported container: logs the expression, its description and the
                    // container, then falls through to the null result.
                    String string = GetValueOperation.decryptString("", Color.green(0), (char) ('\u2625' - KeyEvent.getDeadChar(0, 0)), "", "").intern();
                    StringBuilder stringBuilder = new StringBuilder().append(string).append(this).append(this.describe());
                    ExpressionLogger.log(bridgeCall.getTag(), stringBuilder.append(GetValueOperation.decryptString("", ExpandableListView.getPackedPositionChild(0L) + 1347658129, (char) (KeyEvent.keyCodeFromString("") + '\u24fa'), "", "").intern()).append(target).toString(), null);
                    int next = seedCounter + 47;
                    stateCounter = next % 128;
                }
            }
            catch (Exception exception) {
                // Any exception while evaluating or reading is logged with the exception attached,
                // and the method continues to the null result.
                ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(GetValueOperation.decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16, (char) ('\u2625' - (ViewConfiguration.getPressedStateDuration() >> 16)), "", "").intern()).append(this).append(this.describe()).toString(), exception);
            }
            if (element != null) {
                // next is 30 with the initial counter, so the element is returned.
                int next = seedCounter + 29;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = 3 / 0;
                }
                return element;
            }
        } else {
            this.getRight().evaluate(context, bridgeCall);
            try {
                boolean isObject = this.getLeft().evaluate(context, bridgeCall).getValue() instanceof JSONObject;
                throw null;
            }
            catch (Exception exception) {
                ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(GetValueOperation.decryptString("", ViewConfiguration.getJumpTapTimeout() >> 16, (char) ('\u2625' - (ViewConfiguration.getPressedStateDuration() >> 16)), "", "").intern()).append(this).append(this.describe()).toString(), exception);
            }
        }
        // Every unsuccessful path ends with a result holding null; next is 86 with the initial
        // counter.
        Result2 result2 = new Result2(null);
        int next = seedCounter + 85;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 91 / 0;
        }
        return result2;
    }
}
