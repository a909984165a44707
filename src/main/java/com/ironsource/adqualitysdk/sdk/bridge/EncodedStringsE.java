/*
 * Defines a relational check that holds for zero and positive input; getOperator supplies its text
 * through a table-lookup decoder. decodeChars subtracts keyA from charTable entries while holding
 * DecodeState3.lock, since it keeps its loop state in the shared DecodeState3.length and
 * DecodeState3.index. keyD and lastIndex are counters kept in 0..127 by % 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public final class EncodedStringsE extends RelationalOperation {
    public EncodedStringsE(Expression leftValue, Expression rightValue, ExpressionConfig config) {
        super(leftValue, rightValue, config);
    }

    private static int lastIndex = 0;
    private static int keyD = 1;
    private static int keyA = 163;
    private static boolean keyB = true;
    private static boolean keyD2 = true;
    private static char[] charTable = {'\u00e1', '\u00e0'};

    private static String decodeChars(String cipher, int[] opt, int shift, String keyHint) {
        byte[] keyBytes = keyHint == null ? null : keyHint.getBytes(StandardCharsets.ISO_8859_1);
        char[] cipherChars = cipher == null ? null : cipher.toCharArray();
        synchronized (DecodeState3.lock) {
            char[] table = charTable;
            int mul = keyA;
            boolean c1 = keyB;
            boolean c2 = keyD2;
            // keyB and keyD2 both start true. The first true one selects key bytes, the second
            // selects cipher chars, and otherwise opt is used.
            if (c1) {
                char[] out = new char[keyBytes.length];
                DecodeState3.length = out.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    // Reads the key bytes from the end. With bytes {2, 6} and shift 1, out[0] is
                    // charTable[7] - 163 and out[1] is charTable[3] - 163. Every byte plus shift
                    // must index charTable, and a null keyHint fails here.
                    out[DecodeState3.index] = (char)(table[(keyBytes[DecodeState3.length - 1 - DecodeState3.index]) + shift] - mul);
                }
                return new String(out);
            } else if (c2) {
                char[] out = new char[cipherChars.length];
                DecodeState3.length = out.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    // In the cipher and opt branches the shift is subtracted, not added.
                    out[DecodeState3.index] = (char)(table[cipherChars[DecodeState3.length - 1 - DecodeState3.index] - shift] - mul);
                }
                return new String(out);
            } else {
                char[] out = new char[opt.length];
                DecodeState3.length = out.length;
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    out[DecodeState3.index] = (char)(table[opt[DecodeState3.length - 1 - DecodeState3.index] - shift] - mul);
                }
                return new String(out);
            }
        }
    }

    @Override
    final boolean checkValue(int i) {
        int idx = keyD + 101;
        int idx2 = lastIndex = idx % 128;
        // Negative input gives false; zero and positive inputs give true.
        boolean isNegative = i < 0;
        if (isNegative) {
            return false;
        } else {
            keyD = (idx2 + 61) % 128;
            return true;
        }
    }

    @Override
    public final String getOperator() {
        keyD = (lastIndex + 13) % 128;
        // The shift is TextUtils.lastIndexOf on an empty string plus 128.
        int magic = TextUtils.lastIndexOf("", '0') + 128;
        String name = decodeChars(null, null, magic, "").intern();
        keyD = (lastIndex + 53) % 128;
        return name;
    }
}
