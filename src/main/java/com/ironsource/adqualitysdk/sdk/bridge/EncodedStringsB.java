/*
 * Defines a greater-than test on a comparison result; checkValue is true only for positive input.
 * getOperator returns the operator's text from decodeChars. decodeChars shuffles the input through
 * CharShuffler under its lock, then unmixes every char after a four-char header.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EncodedStringsB extends RelationalOperation {
    public EncodedStringsB(Expression operand, Expression next, ExpressionConfig config) {
        super(operand, next, config);
    }

    private static long keyA = -276494833189425802L;

    // Skips the four-char header and mixes each char with the header and its position.
    private static String decodeChars(String encoded, int nestedKey) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] buffer = CharShuffler.shuffle(keyA, data, nestedKey);
            CharShuffler.decodeCount = 4;
            while (CharShuffler.decodeCount < buffer.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int pos = CharShuffler.decodeCount;
                // Each char after the header is XORed with header char pos % 4 and with (pos - 4)
                // * keyA cut to 16 bits. At pos 6, that means buffer[2] and 2 * keyA.
                char mixed = (char)(buffer[pos] ^ buffer[pos % 4] ^ (CharShuffler.shuffleIndex * keyA));
                buffer[pos] = mixed;
                CharShuffler.decodeCount = CharShuffler.decodeCount + 1;
            }
            // The header is dropped, so a buffer of exactly four chars yields an empty string.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    private static int keyB = 1;
    private static int lastIndex = 0;

    @Override
    final boolean checkValue(int i) {
        int idx = lastIndex + 115;
        int idx2 = idx % 128;
        keyB = idx2;
        // Zero and negative inputs give false.
        if (!(i > 0)) {
            return false;
        }
        idx2 += 53;
        lastIndex = idx2 % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int idx = lastIndex + 7;
        keyB = idx % 128;
        String name = decodeChars("", ViewConfiguration.getFadingEdgeLength() >> 16).intern();
        int idx3 = keyB + 27;
        lastIndex = idx3 % 128;
        return name;
    }
}
