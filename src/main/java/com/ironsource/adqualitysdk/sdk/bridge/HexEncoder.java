/*
 * Turns each byte into two lower-case hex digits, high nibble first, so the text is twice as long
 * as the input.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Lower-case hexadecimal text of a byte array.
final class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }

    static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign bits, so byte -1 gives 15 and 15, which is
            // the text ff.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
