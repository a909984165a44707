package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class ConditionalStep extends Step {
    private static int decodeKeyMix = 2049706442;
    private static long decodeKey;
    private static char decodeSalt;
    private Expression prelude;
    private Expression condition;
    private Expression fallback;
    private Step next;

    public ConditionalStep(Expression expression, Expression expression2, Expression expression3, Step step) {
        super();
        this.prelude = expression;
        this.condition = expression2;
        this.fallback = expression3;
        this.next = step;
    }

    // Decodes an obfuscated string literal with a rolling state seeded from keymixStr.
    private static String decodeString(String s, int a, char b, String keymixStr, String keyStr) {
        char[] keymix = keymixStr != null ? keymixStr.toCharArray() : null;
        char[] key = keyStr != null ? keyStr.toCharArray() : null;
        char[] msgBytes = s != null ? s.toCharArray() : null;

        synchronized (DecodeState.lock) {
            char[] msg = msgBytes.clone();
            char[] state = keymix.clone();
            msg[0] = (char) (msg[0] ^ b);
            state[2] = (char) (state[2] + a);

            char[] output = new char[key.length];

            DecodeState.row = 0;
            int row = 0;
            while (row < key.length) {
                int mixIndex = (row + 2) % 4;
                int targetIndex = (row + 3) % 4;

                char mixed = (char) ((msg[row % 4] * 32718 + state[mixIndex]) % 0xffff);
                DecodeState.current = mixed;

                char carry = (char) ((msg[targetIndex] * 32718 + state[mixIndex]) / 0xffff);
                state[targetIndex] = carry;

                msg[targetIndex] = mixed;

                char decoded = (char) (key[row] ^ msg[targetIndex] ^ decodeKey ^ decodeKeyMix ^ decodeSalt);

                output[row] = decoded;

                DecodeState.row = row + 1;
                row = row + 1;
            }
            return new String(output);
        }
    }

    private static Result2 matchPredicate(Expression expression, Context2 context2, BridgeCall bridgeCall) {
        if (expression == null) {
            return new Result2(null);
        }
        return expression.evaluate(context2, bridgeCall);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            else {
                ConditionalStep other = (ConditionalStep) object;
                if (this.prelude == null) {
                    if (other.prelude != null) {
                        return false;
                    }
                }
                else if (!this.prelude.equals(other.prelude)) {
                    return false;
                }
                if (this.condition == null) {
                    if (other.condition != null) {
                        return false;
                    }
                }
                else if (!this.condition.equals(other.condition)) {
                    return false;
                }
                if (this.fallback == null) {
                    if (other.fallback != null) {
                        return false;
                    }
                }
                else if (!this.fallback.equals(other.fallback)) {
                    return false;
                }
                if (this.next == null) {
                    if (other.next != null) {
                        return false;
                    }
                }
                else if (!this.next.equals(other.next)) {
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nextHash = 0;
        int hash = this.prelude != null ? this.prelude.hashCode() : 0;
        int result = hash * 31;
        if (this.condition != null) {
            hash = this.condition.hashCode();
        }
        else {
            hash = 0;
        }
        result = (result + hash) * 31;
        if (this.fallback != null) {
            hash = this.fallback.hashCode();
        }
        else {
            hash = 0;
        }
        hash = (result + hash) * 31;
        if (this.next != null) {
            nextHash = this.next.hashCode();
        }
        return hash + nextHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("", -698556104 - TextUtils.indexOf("", "", 0, 0), (char) (44969 + Gravity.getAbsoluteGravity(0, 0)), "", "").intern());
        if (this.prelude != null) {
            builder.append(this.prelude);
        }

        long threadTime = SystemClock.currentThreadTimeMillis();
        builder.append(decodeString("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, (char) (16636 + (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "").intern());
        builder.append(this.condition);
        float complexValue = TypedValue.complexToFloat(0);
        builder.append(decodeString("", View.combineMeasuredStates(0, 0), (char) (16636 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)), "", "").intern());
        if (this.fallback != null) {
            builder.append(this.fallback);
        }

        builder.append(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1, (char) (50991 + (android.os.Process.myPid() >> 22)), "", "").intern());
        builder.append(this.next);
        return builder.toString();
    }

    @Override
    public final Result2 execute(Context2 context2, BridgeCall bridgeCall) {
        matchPredicate(this.prelude, context2, bridgeCall);
        while (true) {
            if (this.condition.evaluate(context2, bridgeCall).getBoolean()) {
                Result2 result = this.next.execute(context2, bridgeCall);
                if (!result.isPresent()) {
                    if (result.isStopped()) {
                        return result;
                    }
                }
                else {
                    return new Result2(null);
                }
                matchPredicate(this.fallback, context2, bridgeCall);
            }
            else {
                break;
            }
        }
        return new Result2(null);
    }
}
