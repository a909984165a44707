/*
 * Models the undefined literal of the bridge expression language. execute returns a new Result2
 * that holds null and has markUndefined applied. toString builds its label with decodeStatus,
 * which XORs each character with a position-dependent key while holding XorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;

public final class UndefinedLiteral extends Step {
    private static int guardCounter;
    private static long xorKey = -3839016340929813561L;
    private static int stateCounter = 1;

    // Decodes an obfuscated string with a position-dependent XOR.
    private static String decodeStatus(String input, int offset) {
        char[] charArray = null;
        char[] inputChars = input != null ? input.toCharArray() : charArray;
        // XorState's multiplier and index are shared statics, so both are used only under
        // XorState.lock.
        synchronized (XorState.lock) {
            XorState.multiplier = offset;
            char[] result = new char[inputChars.length];
            XorState.index = 0;
            while (true) {
                int i = XorState.index;
                if (i >= inputChars.length) {
                    return new String(result);
                }
                result[i] = (char) ((int) (inputChars[i] ^ ((XorState.multiplier * i) ^ xorKey)));
                XorState.index++;
            }
        }
    }

    @Override
    public final Result2 execute(Context2 context, BridgeCall call) {
        Result2 result = new Result2((Object) null);
        // markUndefined is applied to a fresh Result2 on each call, so no shared result is ever
        // changed.
        result.markUndefined();
        int i = guardCounter + 119;
        stateCounter = i % 128;
        int i1 = i % 2;
        return result;
    }

    @Override
    public final String toString() {
        int i = stateCounter + 83;
        guardCounter = i % 128;
        int i1 = i % 2;
        // '0' has no mirror, so getMirror returns it unchanged and the offset is 27557 - 48 =
        // 27509.
        String decoded = decodeStatus("", 27557 - AndroidCharacter.getMirror('0')).intern();
        int i2 = guardCounter + 7;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return decoded;
    }
}
