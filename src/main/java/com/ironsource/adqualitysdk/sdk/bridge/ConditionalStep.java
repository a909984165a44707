/*
 * Runs a for-style loop in the bridge step tree. The prelude expression is evaluated once, then
 * the condition is tested before each pass. The body step runs while the condition holds, and the
 * update expression runs after each body that neither stopped nor broke. A broken body result ends
 * only this loop and yields an empty Result2, while a stopped result is handed back unchanged to
 * the caller. equals and hashCode compare the four parts null-safely, and toString joins their
 * text with decoded separator fragments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class ConditionalStep extends Step {
    /**
     * decodeString XORs these three static values into every decoded char, alongside the per-char
     * mixing state.
     */
    private static int decodeKeyMix = 2049706442;
    private static long decodeKey;
    private static char decodeSalt;
    /**
     * Optional: a null prelude or update is skipped during execution and left out of toString.
     */
    private Expression prelude;
    /**
     * Required by execute, which calls evaluate on it directly; body must likewise be non-null.
     */
    private Expression condition;
    private Expression update;
    private Step body;

    public ConditionalStep(Expression prelude, Expression condition, Expression update, Step body) {
        super();
        this.prelude = prelude;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    // Decodes an obfuscated string literal with a rolling state seeded from keymixStr.
    private static String decodeString(String s, int a, char b, String keymixStr, String keyStr) {
        char[] keymix = keymixStr != null ? keymixStr.toCharArray() : null;
        char[] key = keyStr != null ? keyStr.toCharArray() : null;
        char[] msgBytes = s != null ? s.toCharArray() : null;

        // The lock guards the shared DecodeState fields row and current, which are written on
        // every pass. msg and state are cloned so the caller's arrays stay untouched. All three
        // strings must be non-null, and because indices reach 3, both the message and keymix
        // strings need at least four chars.
        synchronized (DecodeState.lock) {
            char[] msg = msgBytes.clone();
            char[] state = keymix.clone();
            msg[0] = (char) (msg[0] ^ b);
            state[2] = (char) (state[2] + a);

            char[] output = new char[key.length];

            DecodeState.row = 0;
            int row = 0;
            while (row < key.length) {
                // Slots rotate per row: row 0 mixes with state[2] into slot 3, row 1 mixes with
                // state[3] into slot 0, and so on modulo 4.
                int mixIndex = (row + 2) % 4;
                int targetIndex = (row + 3) % 4;

                char mixed = (char) ((msg[row % 4] * 32718 + state[mixIndex]) % 0xffff);
                DecodeState.current = mixed;

                // The quotient of the same product is written back into state as the carry for the
                // next use of that slot.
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

    /**
     * Lets the optional prelude and update be absent: null gives an empty Result2 instead of a
     * call.
     */
    private static Result2 evaluateIfPresent(Expression expression, Context2 context2, BridgeCall bridgeCall) {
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
                if (this.update == null) {
                    if (other.update != null) {
                        return false;
                    }
                }
                else if (!this.update.equals(other.update)) {
                    return false;
                }
                if (this.body == null) {
                    if (other.body != null) {
                        return false;
                    }
                }
                else if (!this.body.equals(other.body)) {
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four part hashes with the 31 multiplier, counting nulls as 0; with part
        // hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int bodyHash = 0;
        int hash = this.prelude != null ? this.prelude.hashCode() : 0;
        int result = hash * 31;
        if (this.condition != null) {
            hash = this.condition.hashCode();
        }
        else {
            hash = 0;
        }
        result = (result + hash) * 31;
        if (this.update != null) {
            hash = this.update.hashCode();
        }
        else {
            hash = 0;
        }
        hash = (result + hash) * 31;
        if (this.body != null) {
            bodyHash = this.body.hashCode();
        }
        return hash + bodyHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Condition and body are appended even when null, giving the text null, while prelude and
        // update are left out when absent.
        builder.append(decodeString("", -698556104 - TextUtils.indexOf("", "", 0, 0), (char) (44969 + Gravity.getAbsoluteGravity(0, 0)), "", "").intern());
        if (this.prelude != null) {
            builder.append(this.prelude);
        }

        long threadTime = SystemClock.currentThreadTimeMillis();
        builder.append(decodeString("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, (char) (16636 + (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "").intern());
        builder.append(this.condition);
        float complexValue = TypedValue.complexToFloat(0);
        builder.append(decodeString("", View.combineMeasuredStates(0, 0), (char) (16636 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)), "", "").intern());
        if (this.update != null) {
            builder.append(this.update);
        }

        builder.append(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1, (char) (50991 + (android.os.Process.myPid() >> 22)), "", "").intern());
        builder.append(this.body);
        return builder.toString();
    }

    @Override
    public final Result2 execute(Context2 context2, BridgeCall bridgeCall) {
        evaluateIfPresent(this.prelude, context2, bridgeCall);
        while (true) {
            // A skipped body result is not checked here, so the loop carries on to the update and
            // the next test.
            if (this.condition.evaluate(context2, bridgeCall).getBoolean()) {
                Result2 result = this.body.execute(context2, bridgeCall);
                if (!result.isBroken()) {
                    if (result.isStopped()) {
                        return result;
                    }
                }
                else {
                    // A broken result is consumed by this loop: the caller gets a fresh empty
                    // result, not the broken flag.
                    return new Result2(null);
                }
                evaluateIfPresent(this.update, context2, bridgeCall);
            }
            else {
                break;
            }
        }
        return new Result2(null);
    }
}
