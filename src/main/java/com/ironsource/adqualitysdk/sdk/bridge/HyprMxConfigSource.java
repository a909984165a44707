/*
 * Supplies fixed settings through the ConfigSource interface: a ConfigEntry bridge, a Pair2 of two
 * names, a name, a suffix and the PlacementType class. Each string is rebuilt by decode from a
 * slice of the encoded char table and then interned. The offsets, keys and lengths passed to
 * decode are computed from Android platform calls. Each getter steps the static counters modulo
 * 128, and in getSuffix the counter parity chooses between two different decode calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprMxConfigSource implements ConfigSource {
    // Counters whose parity picks the branch taken in each getter
    private static int branchSeed;
    private static int branchCount = 1;
    private static char[] encoded = {};
    /**
     * key is multiplied by each char's position, so its contribution differs per char and is zero
     * at position 0.
     */
    private static long key = -206245861312541336L;

    // XOR-decodes length chars of the encoded table starting at offset
    private static String decode(int offset, char xorKey, int length) {
        char[] chars = new char[length];
        // DecodeState.index is a shared static cursor, so the loop must run under
        // DecodeState.lock.
        synchronized (DecodeState.lock) {
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The long XOR result is narrowed to char, keeping only its low 16 bits. For
                // example, position 0 reduces to encoded[offset] ^ xorKey. The range from offset
                // to offset + length - 1 must lie inside encoded.
                chars[DecodeState.index] = (char) (encoded[offset + DecodeState.index] ^ (
                        (long) DecodeState.index * key) ^ xorKey);
                ++DecodeState.index;
            }
        }
        return new String(chars);
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public BridgeBase getBridge() {
        // Interning means repeated calls hand ConfigEntry the same String instance.
        ConfigEntry entry = new ConfigEntry(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 66,
                (char) (-1 - TextUtils.indexOf("", '0')), View.resolveSizeAndState(0, 0, 0) + 6).intern());
        int next = branchSeed + 111;
        branchCount = next % 128;
        if (next % 2 != 0) {
            return entry;
        }
        throw null;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public NamePairs.Pair2 getPair() {
        NamePairs.Pair2 pair = new NamePairs.Pair2(
                decode(View.MeasureSpec.getSize(0) + 46, (char) (ViewConfiguration.getTouchSlop() >> 8),
                        17 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                decode(TextUtils.getOffsetAfter("", 0) + 63,
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3452), Color.argb(0, 0, 0, 0) + 3).intern());
        int next = branchCount + 113;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            return pair;
        }
        throw null;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public String getName() {
        int next = branchSeed + 105;
        branchCount = next % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 65;
        char xorKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // The length is 5 plus the sign of the elapsed CPU time, so it is 4, 5 or 6.
        String name = decode(offset, xorKey, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5).intern();
        int after = branchCount + 71;
        branchSeed = after % 128;
        return name;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public Class getTargetType() {
        int next = branchCount + 49;
        branchSeed = next % 128;
        int after = branchSeed + 3;
        branchCount = after % 128;
        // The class literal is returned directly; the counter updates before it do not change the
        // result.
        return PlacementType.class;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public String getSuffix() {
        int next = branchSeed + 59;
        branchCount = next % 128;
        // Counter parity selects between two decode calls with different offsets, keys and
        // lengths. branchSeed is also changed by the other getters, so successive calls need not
        // return the same suffix.
        if (next % 2 != 0) {
            return decode(-1 - TextUtils.indexOf("", '0', 0), (char) (59183 - TextUtils.indexOf("", '0', 0)),
                    45 - Process.getGidForName("")).intern();
        }
        return decode(TextUtils.indexOf("", 'w', 0) * -1, (char) (TextUtils.indexOf("", 'Y', 0) * 59183),
                Process.getGidForName("") + 79).intern();
    }
}
