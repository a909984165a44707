/*
 * Computes a MAC signature for a message with javax.crypto.Mac. Every text it needs comes from
 * decryptChars: the key, the charset names, the two removal patterns and the log strings.
 * decryptChars XORs slices of a static char table and shares DecodeState's lock and index with the
 * decoder in DeviceInfoCollector. The caller gets the encoded digest, or null after logging the
 * failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {


    private static int hashCounter;

    private static int counter = 1;
    /**
     * Source table for decryptChars; start + length must stay within it.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by each char's position, so every position in a slice gets its own mask.
     */
    private static long xorSeed = -4836648024554535184L;

    private static String decryptChars(int start, char seed, int length) {
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                // The product and XOR are computed as longs and cast to char, so only the low 16
                // bits are kept.
                result[DecodeState.index] = (char) (keyChars[start + DecodeState.index] ^ (DecodeState.index * xorSeed) ^ seed);
                DecodeState.index += 1;
            }

            return new String(result);
        }
    }

    // Strips characters from the message and returns its MAC as encoded text, or null on failure.
    public static String sign(String message) {
        String signature;
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));

            // The key text is turned into bytes with a decoded charset name, and the key spec
            // takes mac.getAlgorithm(), so the key type matches the Mac in use.
            SecretKeySpec secretKey = new SecretKeySpec(decryptChars(ViewConfiguration.getTouchSlop() >> 8, (char) (52113 - View.MeasureSpec.getSize(0)), 33 - TextUtils.indexOf("", '0')).intern().getBytes(decryptChars(34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (62962 - Drawable.resolveOpacity(0, 0)), 4 - (byte) KeyEvent.getModifierMetaStateMask()).intern()), mac.getAlgorithm());
            mac.init(secretKey);

            // String.replaceAll reads its pattern as a regular expression, and every match is
            // removed, not only the first one.
            String partlySanitized = message.replaceAll(decryptChars(39 + (ViewConfiguration.getLongPressTimeout() >> 16), (char) KeyEvent.normalizeMetaState(0), 1 - KeyEvent.normalizeMetaState(0)).intern(), "");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String sanitizedMessage = partlySanitized.replaceAll(decryptChars(41 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), (char) (Color.rgb(0, 0, 0) + 16777216), (android.os.Process.myTid() >> 22) + 1).intern(), "");
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            // The MAC covers only the text left after both removals, so messages that differ only
            // in removed characters get the same signature.
            signature = HexEncoder.encode(mac.doFinal(sanitizedMessage.getBytes(decryptChars(33 - (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), (char) (62961 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))), 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())));

        } catch (Exception e) {
            // Any failure, including a null message, which fails at replaceAll, ends up here: it
            // is logged with its localized message and the method returns null.
            float minVolume = AudioTrack.getMinVolume();
            Logger.info(decryptChars(41 + TextUtils.indexOf("", "", 0), (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), 9 - Color.argb(0, 0, 0, 0)).intern(), decryptChars(50 + (int) ExpandableListView.getPackedPositionType(0), (char) (15696 - Drawable.resolveOpacity(0, 0)), (ViewConfiguration.getEdgeSlop() >> 16) + 7).intern() + e.getLocalizedMessage());
            return null;
        }

        int value = hashCounter + 53;
        counter = value % 128;
        if (value % 2 != 0) {
            return signature;
        }
        throw null;
    }


}
