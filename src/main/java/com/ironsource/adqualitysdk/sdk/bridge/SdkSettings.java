/*
 * Supplies a fixed configuration: a DefaultSettings bridge, a name pair, a name and a suffix, each
 * decoded from an encoded constant, plus IronSourceAdQuality as the target type. No state is kept
 * between calls; every getter decodes its text afresh and interns it, so repeated calls return the
 * same String instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class SdkSettings implements ConfigSource {
    @Override
    public final BridgeBase getBridge() {
        return new DefaultSettings(decode("", 16187 - Color.green(0)).intern());
    }

    @Override
    public final NamePairs.Pair2 getPair() {
        return new NamePairs.Pair2(decode("", 25969 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decode("", KeyEvent.normalizeMetaState(0) +38603).intern());
    }

    @Override
    public final String getName() {
        return decode("", 16186 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
    }

    @Override
    public final Class getTargetType() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getSuffix() {
        return decode("", View.MeasureSpec.makeMeasureSpec(0, 0) +55603).intern();
    }

    /**
     * 64-bit key XORed into each char; the cast to char keeps only its low 16 bits.
     */
    private static long key = -139714595354800813L;

    // Decodes an obfuscated string constant.
    private static String decode(String s, int seed) {
        char[] chars = (s != null) ? s.toCharArray() : null;
        // seed and index are static fields shared through XorState, so the lock keeps concurrent
        // calls from overwriting them mid-loop.
        synchronized (XorState.lock) {
            XorState.seed = seed;
            char[] chars1 = new char[chars.length];

            for (XorState.index = 0; XorState.index < chars.length; XorState.index++) {
                chars1[XorState.index] = (char) (chars[XorState.index] ^ XorState.seed * XorState.index ^ SdkSettings.key);
            }

            return new String(chars1);
        }
    }
}
