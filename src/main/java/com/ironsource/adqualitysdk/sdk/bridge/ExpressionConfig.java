/*
 * Pairs a token string with an integer version, and a factory method decides whether an instance
 * exists at all. create builds one only while Registry.getInstance().isEnabled() is true and
 * returns null otherwise, so callers must check the result. toString joins the token, a separator
 * produced by xorDecode, and the version.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class ExpressionConfig {
    /**
     * Multiplied by the character position in xorDecode, so the same key character decodes to a
     * different value at each position.
     */
    private static long keyMask = 3219984805280651489L;
    private static int rotationState = 0;
    private static int sequenceIndex = 1;
    /**
     * Source characters for xorDecode, filled once in the static initializer.
     */
    private static char[] keyChars;
    private String token;
    private int version;

    static {
        char[] cArr = new char[1];
        keyChars = cArr;
        cArr[0] = ':';
    }

    private ExpressionConfig(String token, int version) {
        this.token = null;
        this.version = 0;
        this.token = token;
        this.version = version;
    }

    /**
     * Builds length characters, each keyChars[position + i] ^ mask ^ (i * keyMask) cut down to a
     * char, so position + length must stay within keyChars. It holds DecodeState.lock because the
     * loop index is the shared DecodeState.index.
     */
    private static String xorDecode(int position, char mask, int length) {
        synchronized (DecodeState.lock) {
            char[] buffer = new char[length];
            DecodeState.index = 0;
            while (true) {
                int i2 = DecodeState.index;
                if (i2 >= buffer.length) {
                    return new String(buffer);
                }
                buffer[i2] = (char) (keyChars[position + i2] ^ (mask ^ (((long) i2) * keyMask)));
                DecodeState.index = i2 + 1;
            }
        }
    }

    /**
     * Returns null when the registry reports itself disabled.
     */
    public static ExpressionConfig create(String token, int version) {
        int i = sequenceIndex + 73;
        rotationState = i % 128;
        int i2 = i % 2;
        if (Registry.getInstance().isEnabled()) {
            return new ExpressionConfig(token, version);
        }
        int controlState = sequenceIndex + 55;
        rotationState = controlState % 128;
        int i3 = controlState % 2;
        return null;
    }

    @Override
    public final String toString() {
        String intern = new StringBuilder().append(this.token).append(xorDecode(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) Color.red(0), 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(this.version).toString();
        int i = sequenceIndex + 119;
        rotationState = i % 128;
        int i2 = i % 2;
        return intern;
    }

    public final int getVersion() {
        int i = rotationState + 57;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        int i3 = this.version;
        int i4 = sequenceIndex + 59;
        rotationState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return i3;
    }
}
