/*
 * Shared static scratch fields and a lock object, plus a four-table round function over a 32-bit
 * value and an in-place array reversal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher {
    public static final Object lock = new Object();
    public static int scratchA;
    public static int scratchB;
    public static int index;
    public static int left;
    public static int right;
    public static int position;
    public static int blockIndex;

    // Round function: mixes the four table entries selected by the bytes of the value.
    public static int substitute(int value) {
        // Each byte of value, from high to low, picks an entry from table[0] to table[3], and the
        // entries combine by add, XOR, then add, with int wraparound.
        int[][] table = TableHolder.instance.table;
        return (((table[0][value >>> 24]
            + table[1][(value >>> 16) & 0xFF])
            ^ table[2][(value >>> 8) & 0xFF])
            + table[3][value & 0xFF]);
    }

    public static void reverseArray(int[] data) {
        // Swaps mirrored pairs for i below length/2, so the middle element of an odd-length array
        // stays put and an empty array is left unchanged.
        for (int i = 0, limit = data.length / 2; i < limit; i++) {
            int temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
    }
}
