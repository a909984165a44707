/*
 * Defines an equality comparison. compareResult accepts a zero comparison result, compareObjects
 * tests reference identity, and compareStrings uses String.equals. getOperator returns the
 * operator's text, which decodeChars builds from charTable. keyA and lastIndex are counters kept
 * in 0..127 by % 128; the overriding methods advance them, and in getOperator their parity chooses
 * the offset passed to the decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public final class EncodedStringsA extends ComparisonOperation {
    public EncodedStringsA(Expression operand1, Expression operand2, ExpressionConfig config) {
        super(operand1, operand2, config);
    }

    private static int keyA = 1;
    private static int lastIndex = 0;

    @Override
    public final String getOperator() {
        int idx = lastIndex + 123;
        keyA = idx % 128;
        boolean condition = idx % 2 == 0;
        // The parity of lastIndex + 123 picks which TextUtils expression supplies the table
        // offset.
        int fromChar = condition ? TextUtils.lastIndexOf("", '\u001b', 1, 0) * 115
                : 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        String name = decodeChars(null, null, fromChar, "\u0081\u0081").intern();
        int idx3 = lastIndex + 95;
        keyA = idx3 % 128;
        if (idx3 % 2 == 0) {
            @SuppressWarnings("divzero")
            int unused = 83 / 0;
        }
        return name;
    }

    private static int keyC = 172;
    private static char[] charTable = {'\u00e9'};
    private static boolean keyE = true;
    private static boolean keyF = true;

    // Looks up each input value, read back to front, in the character table.
    private static String decodeChars(String plain, int[] indices, int offset, String key) {
        // A null key leaves keyBytes null, and the key-byte branch dereferences it, so calls that
        // take that branch must pass a key.
        byte[] keyBytes = key != null ? key.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] cipherChars = plain != null ? plain.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            char[] table = charTable;
            int key2 = keyC;
            // The first true flag picks the input: key bytes first, then cipher chars, otherwise
            // indices. keyE and keyF both start true.
            if (keyE) {
                char[] result = new char[keyBytes.length];
                DecodeState3.length = result.length;
                DecodeState3.index = 0;
                while (true) {
                    if (!(DecodeState3.index < DecodeState3.length)) break;
                    // Reads the key bytes back to front. With key bytes {5, 9} and offset 3,
                    // result[0] is table[12] - keyC and result[1] is table[8] - keyC. ISO-8859-1
                    // bytes above 127 are negative in Java, and every byte plus offset must be a
                    // valid charTable index.
                    result[DecodeState3.index] = (char)(table[((keyBytes)[(DecodeState3.length - 1) - DecodeState3.index]) + offset] - key2);
                    DecodeState3.index++;
                }
                return new String(result); // early-return branch 1
            } else if (keyF) {
                char[] result = new char[cipherChars.length];
                DecodeState3.length = result.length;
                DecodeState3.index = 0;
                while (true) {
                    if (!(DecodeState3.index < DecodeState3.length)) break;
                    // In this branch the offset is subtracted rather than added.
                    result[DecodeState3.index] = (char)(table[cipherChars[(DecodeState3.length - 1) - DecodeState3.index] - offset] - key2);
                    DecodeState3.index++;
                }
                return new String(result); // early-return branch 2
            } else {
                char[] result = new char[(indices).length];
                DecodeState3.length = result.length;
                DecodeState3.index = 0;
                while (true) {
                    if (!(DecodeState3.index < DecodeState3.length)) break;
                    result[DecodeState3.index] = (char)(table[(indices)[(DecodeState3.length - 1) - DecodeState3.index] - offset] - key2);
                    DecodeState3.index++;
                }
                return new String(result); // early-return branch 3
            }
        }
    }

    // Holds when the comparison result is zero.
    @Override
    final boolean compareResult(int bits) {
        int counter = keyA;
        int idx = counter + 103;
        lastIndex = idx % 128;
        int parity = idx % 2;
        // Only a zero result gives true; the counter updates on that path do not change the
        // answer.
        if (bits == 0) {
            counter += 19;
            lastIndex = counter % 128;
            parity = counter % 2;
            return true;
        }
        return false;
    }

    @Override
    final boolean compareObjects(Object a, Object b) {
        int idx = keyA + 9;
        int idx2 = idx % 128;
        lastIndex = idx2;
        if (idx % 2 != 0) {
            throw null;
        }
        // Compares identity, not equals, so two distinct objects with equal contents give false.
        if (a == b) {
            return true;
        }
        idx2 += 121;
        keyA = idx2 % 128;
        return false;
    }

    @Override
    final boolean compareStrings(String a, String b) {
        int idx = keyA + 83;
        lastIndex = idx % 128;
        int parity = idx % 2;
        // A null a throws NullPointerException; a null b simply gives false.
        boolean eq = a.equals(b);
        int idx3 = lastIndex + 119;
        keyA = idx3 % 128;
        if (idx3 % 2 == 0) {
            @SuppressWarnings("divzero")
            int unused = 24 / 0;
        }
        return eq;
    }
}
