/*
 * Supplies a session id. It takes the string stored in the bound environment's JSON under a
 * decoded key, or else a default made of a decoded prefix plus a random UUID with a decoded
 * substring removed. decodeString XORs each char with key times its index and with xorSeed, under
 * XorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

public final class SessionIdProvider extends JsonConfigBase {
    private static int flowSeed = 1;
    private static long xorSeed = -7011919808984733341L;
    private static int flowState;
    /**
     * Built once per instance, so every readSessionId call on one provider falls back to the same
     * id.
     */
    private final String sessionId = new StringBuilder().append(decodeString("", Color.green(0) + 59167).intern())
            .append(UUID.randomUUID().toString()
            .replace(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 40009).intern(), "")).toString();

    public SessionIdProvider(Environment environment) {
        bind(environment);
    }

    private static String decodeString(String str, int key) {
        char[] source = str != null ? str.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[source.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= source.length) {
                    return new String(out);
                }
                // Multiplication binds tighter than XOR, so at index 0 only xorSeed changes the
                // char. The char cast keeps just the low 16 bits.
                out[index] = (char) (source[index] ^ XorState.key * index ^ xorSeed);
                XorState.index++;
            }
        }
    }

    public final String readSessionId() {
        int i = flowSeed + 51;
        flowState = i % 128;
        String optString = getJsonObject()
                .optString(decodeString("", 59956 - TextUtils.indexOf("", '0', 0)).intern(), this.sessionId);
        int i2 = flowSeed + 95;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return optString;
        }
        throw null;
    }
}
