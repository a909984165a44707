/*
 * Models the null literal of the bridge expression language. The static initializer sets the
 * decoding data and builds one instance, and getInstance hands that instance out. resolveOne wraps
 * null in a new Result2. toString builds its text with decodeLabel, which XORs entries of
 * charTable with a key mixed from the position and xorKey2 while holding DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

/**
 * Null literal expression, holding the shared singleton instance.
 */
public final class NullLiteral extends Expression {
    private static char[] charTable;
    private static long xorKey2;
    private static int guardCounter;
    private static NullLiteral INSTANCE;
    private static int stateCounter;

    static {
        stateCounter = 1;
        // initData fills charTable and xorKey2, the two statics decodeLabel reads.
        initData();
        INSTANCE = new NullLiteral();
        int i = guardCounter + 53;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public NullLiteral() {
        super(ExpressionConfig.create("", -1));
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeLabel(int offset, char key, int length) {
        // DecodeState.index is a shared static, so the loop runs under DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (true) {
                int i = DecodeState.index;
                if (i >= length) {
                    break;
                }
                chars[i] = (char) ((int) (charTable[offset + i] ^ ((((long) i) * xorKey2) ^ ((long) key))));
                DecodeState.index = i + 1;
            }
            return new String(chars);
        }
    }

    /**
     * Synchronized on the class, it returns the single INSTANCE made at class load and creates
     * nothing new.
     */
    public static synchronized NullLiteral getInstance() {
        int i = stateCounter + 97;
        int i1 = guardCounter = i % 128;
        int i2 = i % 2;
        NullLiteral nullLiteral = INSTANCE;
        int i3 = i1 + 95;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return nullLiteral;
    }

    @Override
    public final String toString() {
        int i = guardCounter + 37;
        stateCounter = i % 128;
        int i1 = i % 2;
        // For any thread priority from -20 to 19, adding 20 and shifting right by 6 gives offset
        // 0; View.resolveSize(0, 0) returns 0, so the length is 4.
        String decodeLabel = decodeLabel(android.os.Process.getThreadPriority(0) + 20 >> 6, (char) (KeyEvent.getMaxKeyCode() >> 16), 4 - View.resolveSize(0, 0)).intern();
        int i2 = stateCounter + 11;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        return decodeLabel;
    }

    @Override
    public final Result2 resolveOne(Context2 context2, BridgeCall bridgeCall) {
        // A new Result2 is built on every call, so callers never share one result object.
        Result2 result2 = new Result2(null);
        int i = stateCounter + 79;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 15 : 82) == 82) {
            return result2;
        }
        throw null;
    }

    static void initData() {
        charTable = new char[]{};
        xorKey2 = -3851039310442459786L;
    }
}
