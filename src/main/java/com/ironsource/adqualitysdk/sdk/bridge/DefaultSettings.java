/*
 * A bridge settings variant whose handler map is empty, whose isValid returns true on its normal
 * path, and whose resolveClass returns null. Its version string comes from shiftText, a character
 * transform that adds a base, subtracts shiftBase, then rotates and can reverse the array. Each
 * public call updates the static counters counterA and counterB, and those counters feed the
 * parity checks in isValid and resolveClass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class DefaultSettings extends BridgeBase {
    /**
     * counterA and counterB swap roles on each call, and the modulo 128 in every update keeps both
     * in 0..127.
     */
    private static int counterA = 0;
    private static int shiftBase = 18;
    private static int counterB = 1;

    // Shift, rotate and optionally reverse decoder for the obfuscated name
    private static String shiftText(int base, int offset, int length, boolean reverse, String text) {
        // Each input char c becomes c + base - shiftBase, so with base 88 and shiftBase 18 it
        // becomes c + 70, and a char of value 10 becomes 80. The input must hold at least length
        // chars.
        char[] in = text != null ? text.toCharArray() : null;
        // The loop index lives in the shared SyncState, so this lock keeps concurrent calls from
        // overwriting each other's position.
        synchronized(SyncState.LOCK) {
            char[] result;
            label108: {
                char[] res = new char[length];
                SyncState.activeCount = 0;

                while(true) {
                    if (SyncState.activeCount >= length) {
                        // This is a left rotation by offset, which needs offset <= length. For
                        // length 5 and offset 3, abcde becomes deabc: the first three chars move
                        // to the end.
                        if (offset > 0) {
                            SyncState.pendingCount = offset;
                            char[] temp = new char[length];
                            System.arraycopy(res, 0, temp, 0, length);
                            System.arraycopy(temp, 0, res, length - SyncState.pendingCount, SyncState.pendingCount);
                            System.arraycopy(temp, SyncState.pendingCount, res, 0, length - SyncState.pendingCount);
                        }

                        // Reversal is applied after the rotation, so deabc would become cbaed.
                        if (reverse) {
                            char[] dest = new char[length];
                            SyncState.activeCount = 0;

                            while(SyncState.activeCount < length) {
                                dest[SyncState.activeCount] = res[length - SyncState.activeCount - 1];
                                ++SyncState.activeCount;
                            }

                            res = dest;
                        }

                        result = res;
                        break label108;
                    }

                    SyncState.errorCount = in[SyncState.activeCount];
                    res[SyncState.activeCount] = (char)(SyncState.errorCount + base);
                    res[SyncState.activeCount] = (char)(res[SyncState.activeCount] - shiftBase);
                    ++SyncState.activeCount;
                }
            }

            return new String(result);
        }
    }

    public DefaultSettings(String data) {
        super(data);
    }

    @Override
    Map<String, BridgeBase.Handler2> createHandlers() {
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        // The call only advances counterB, and the map it returns is always empty.
        int step = counterA + 71;
        counterB = step % 128;
        step %= 2;
        return map;
    }

    @Override
    public boolean isValid() {
        int step = counterB + 101;
        counterA = step % 128;
        step %= 2;
        step = counterB + 57;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }

        return true;
    }

    @Override
    public String getSdkVersion() {
        int step = counterB + 51;
        counterA = step % 128;
        step %= 2;
        // The resulting name is interned, so equal version strings share one String instance.
        String name = shiftText(88 - Color.alpha(0), 3 - Color.blue(0), TextUtils.lastIndexOf("", '0', 0, 0) + 8, false, "").intern();
        step = counterB + 119;
        counterA = step % 128;
        step %= 2;
        return name;
    }

    @Override
    Class resolveClass(String name) {
        int step = counterB + 11;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }

        return null;
    }
}
