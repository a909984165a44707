/*
 * Supplies the not-equal behaviour for ComparisonOperation, where each hook reports a difference
 * between its operands. compareResult treats a nonzero comparison value as a difference,
 * compareObjects tests reference identity, and compareStrings uses String.equals. getOperator gets
 * its text from decryptText, which runs 16 rounds over each pair of characters, keyed by four char
 * constants, while holding DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

/**
 * Inequality comparison: the operands match when they differ.
 */
public final class TextOps extends ComparisonOperation {

    public TextOps(
            Expression leftExp,
            Expression rightExp,
            ExpressionConfig config
    ) {
        super(leftExp, rightExp, config);
    }

    @Override
    final boolean compareResult(int result) {
        int counter = stateCounter;
        int i = counter + 113;
        guardCounter2 = i % 128;
        if (i % 2 == 0) {
            // A nonzero comparison value means the operands differ, so the answer is true; zero
            // means equal, which gives false.
            if (result != 0) {
                counter += 63;
                guardCounter2 = counter % 128;
                int i2 = counter % 2;
                return true;
            }
            counter += 55;
            guardCounter2 = counter % 128;
            if (counter % 2 == 0) {
                return false;
            }
            throw null;
        }
        throw null;
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        int counter = stateCounter;
        int i = counter + 89;
        guardCounter2 = i % 128;
        int i1 = i % 2;
        // Compares references, not contents: two distinct Integer objects that both hold 1000
        // count as different here.
        if (left != right) {
            counter += 65;
            guardCounter2 = counter % 128;
            int i2 = counter % 2;
            return true;
        }
        return false;
    }

    @Override
    final boolean compareStrings(String left, String right) {
        int i = guardCounter2 + 3;
        stateCounter = i % 128;
        int i1 = i % 2;
        // String.equals compares contents, so equal text gives false; left must be non-null, or
        // the call throws NullPointerException.
        if (left.equals(right)) {
            return false;
        }
        int i2 = stateCounter + 85;
        guardCounter2 = i2 % 128;
        int i3 = i2 % 2;
        return true;
    }

    @Override
    public final String getOperator() {
        int i = stateCounter + 109;
        guardCounter2 = i % 128;
        int i1 = i % 2;
        String decryptText = decryptText("", (byte) KeyEvent.getModifierMetaStateMask() + 3).intern();
        int i2 = guardCounter2 + 117;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return decryptText;
    }

    /**
     * These four key characters are mixed into every round of decryptText.
     */
    private static char keyHigh = '\u5c7f';
    private static char keyLow = '\u8b9a';
    private static char keyMid = '\uc136';
    private static char keyTail = '\uc5a9';
    private static int stateCounter = 1;
    private static int guardCounter2;

    // Decodes an obfuscated string, two characters per block.
    private static String decryptText(String encryptedText, int len) {
        char[] charArray = null;
        char[] data = encryptedText != null ? encryptedText.toCharArray() : charArray;
        synchronized (DecodeState.lock) {
            int index = 0;
            // Each pair gets 16 rounds; sum starts at sumBase and falls by deltaSub each round,
            // wrapping as an int.
            int numIterations = 16;
            int sumBase = 58224;
            int deltaSub = 40503;
            char[] result = new char[data.length];
            DecodeState.index = 0;
            char[] block = new char[2];
            while (DecodeState.index < data.length) {
                block[0] = data[DecodeState.index];
                block[1] = data[DecodeState.index + 1];
                int sum = sumBase;
                int i = 0;
                while (i < numIterations) {
                    // Each round first adjusts the second character from the first, then the first
                    // from the updated second; the char casts keep both to 16 bits.
                    block[1] = (char) (block[1] - ((((block[0] << 4) + keyLow) ^ (block[0] + sum)) ^ ((block[0] >>> 5) + keyMid)));
                    block[0] = (char) (block[0] - ((((block[1] << 4) + keyHigh) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + keyTail)));
                    sum -= deltaSub;
                    i++;
                }
                result[DecodeState.index] = block[0];
                result[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            // index stays 0, so the string starts at the first decoded character, and len must not
            // exceed data.length.
            return new String(result, index, len);
        }
    }
}
