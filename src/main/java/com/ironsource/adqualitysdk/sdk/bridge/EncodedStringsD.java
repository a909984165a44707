/*
 * Defines a less-than test on a comparison result; only negative input reaches checkValue's true
 * return. getOperator decodes the operator text through decodeChars. decodeChars runs
 * CharShuffler.shuffle with this class's keyA under CharShuffler.lock, then unmixes the chars
 * after a four-char header. A buffer of exactly four chars decodes to an empty string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class EncodedStringsD extends RelationalOperation {
    public EncodedStringsD(Expression leftValue, Expression rightValue, ExpressionConfig config) {
        super(leftValue, rightValue, config);
    }

    private static long keyA = 8832156925327906578L;

    // Skips the four-char header and mixes each char with the header and its position.
    private static String decodeChars(String encoded, int nestedKey) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] buffer = CharShuffler.shuffle(keyA, data, nestedKey);
            CharShuffler.decodeCount = 4;
            while (CharShuffler.decodeCount < buffer.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int pos = CharShuffler.decodeCount;
                // Each char is XORed with header char pos % 4 and with (pos - 4) * keyA cut to 16
                // bits. At pos 5, that means buffer[1] and keyA itself.
                char mixed = (char)(buffer[pos] ^ buffer[pos % 4] ^ (CharShuffler.shuffleIndex * keyA));
                buffer[pos] = mixed;
                CharShuffler.decodeCount = CharShuffler.decodeCount + 1;
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    private static int lastIndex = 0;
    private static int keyB = 1;

    @Override
    final boolean checkValue(int i) {
        if (i >= 0) {
            int idx = keyB + 73;
            lastIndex = idx % 128;
            if (idx % 2 == 0) {
                return false;
            }
            @SuppressWarnings("divzero")
            int unused = 94 / 0;
            return false;
        }
        // Negative input takes this path and returns true. The counter update here does not affect
        // the answer.
        int idx = keyB + 9;
        lastIndex = idx % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int idx0 = keyB + 33;
        lastIndex = idx0 % 128;
        // The parity of keyB + 33 picks the start index passed to TextUtils.indexOf, and that
        // result becomes the shuffle key.
        boolean withExceptions = idx0 % 2 != 0;
        int offset;
        if (withExceptions) {
            offset = TextUtils.indexOf((CharSequence) "", (CharSequence) "", 1, 0);
        } else {
            offset = TextUtils.indexOf((CharSequence) "", (CharSequence) "", 0, 0);
        }
        String name = decodeChars("", offset).intern();
        int idx = lastIndex + 27;
        keyB = idx % 128;
        return name;
    }
}
