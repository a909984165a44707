package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharShuffler {
    public static final Object lock = new Object();
    public static int decodeCount;
    public static int shuffleIndex;

    // Moves up to four chars whose key bit equals bitTarget to the front, the rest after them.
    public static char[] shuffle(long key, char[] data, int bitTarget) {
        char[] result = new char[data.length];
        int front = 0;
        int back = 4;

        for (int i = 0; i < data.length; ++i) {
            int bit = (int)((key >>> i) & 1L);
            if ((bit == bitTarget && front < 4) || back >= result.length) {
                result[front++] = data[i];
            } else {
                result[back++] = data[i];
            }
        }
        return result;
    }
}
