/*
 * Defines a relational check whose getOperator text comes from a table-lookup decoder. decodeChars
 * holds DecodeState3.lock because it keeps its loop state in DecodeState3.length and
 * DecodeState3.index. lastIndex and keyA are counters kept in 0..127 by % 128. checkValue and
 * getOperator advance them, and for non-positive input checkValue's answer follows their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

public final class EncodedStringsC extends RelationalOperation {
    public EncodedStringsC(Expression leftValue, Expression rightValue, ExpressionConfig config) {
        super(leftValue, rightValue, config);
    }

    private static int lastIndex = 0;
    private static int keyA = 1;
    private static int keyB = 254;
    private static boolean keyC = true;
    private static boolean keyD = true;
    private static char[] charTable = {'\u013a', '\u013b'};

    // Table-lookup decoder; the flags pick which input is read.
    private static String decodeChars(String cipher, int[] plainInts, int delta, String encodedA) {
        byte[] keyBytes = encodedA == null ? null : encodedA.getBytes(StandardCharsets.ISO_8859_1);
        char[] cipherChars = cipher == null ? null : cipher.toCharArray();
        synchronized (DecodeState3.lock) {
            char[] outA;
            char[] outB;
            char[] outC;
            outA = charTable;
            int mul = keyB;
            // keyC and keyD both start true. The first true flag selects key bytes, the second
            // selects cipher chars, and otherwise plainInts is used.
            if (keyC) {
                outB = new char[keyBytes.length];
                DecodeState3.length = outB.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    // Walks the key bytes from last to first, adds delta to each, and subtracts
                    // keyB from the table char. With key bytes {4, 7} and delta 2, outB[0] is
                    // charTable[9] - 254. A null encodedA fails here, and ISO-8859-1 bytes above
                    // 127 are negative in Java.
                    outB[DecodeState3.index] = (char) (outA[(keyBytes[DecodeState3.length - 1 - DecodeState3.index]) + delta] - mul);
                }
                return new String(outB);
            } else if (keyD) {
                outB = new char[cipherChars.length];
                DecodeState3.length = outB.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    outB[DecodeState3.index] = (char) (outA[cipherChars[DecodeState3.length - 1 - DecodeState3.index] - delta] - mul);
                }
                return new String(outB);
            } else {
                outC = new char[plainInts.length];
                DecodeState3.length = outC.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    outC[DecodeState3.index] = (char) (outA[plainInts[DecodeState3.length - 1 - DecodeState3.index] - delta] - mul);
                }
                return new String(outC);
            }
        }
    }

    @Override
    final boolean checkValue(int i) {
        int base = lastIndex;
        int idx = base + 75;
        keyA = idx % 128;
        // Positive input gives false.
        if (i > 0) {
            return false;
        }
        // Otherwise the answer is whether lastIndex + 61 is odd, which is true when lastIndex is
        // even; a lastIndex of 0 gives 61, so true.
        base += 61;
        keyA = base % 128;
        return base % 2 != 0;
    }

    @Override
    public final String getOperator() {
        int idx = lastIndex + 85;
        keyA = idx % 128;
        // The delta is Process.getGidForName of an empty name plus 128.
        String name = decodeChars(null, null, android.os.Process.getGidForName("") + 128, "").intern();
        int idx2 = keyA + 3;
        lastIndex = idx2 % 128;
        if (idx2 % 2 == 0) {
            return name;
        }
        throw null;
    }
}
