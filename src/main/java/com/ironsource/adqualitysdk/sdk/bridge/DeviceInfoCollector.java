/*
 * Builds the device and app JSON payload from StateHolder, SystemInfo and AppInfo. It also holds
 * two private string decoders that produce the JSON keys at run time. Both decoders lock and reuse
 * static cursor fields (BlockCipher's and DecodeState's), so calls to them are serialized per
 * lock. buildDeviceJson always writes the app label, writes the category only when it is
 * non-empty, and writes everything else only when device data is enabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private static int stateCounter = 1;

    private static int stateValue;
    /**
     * Round keys for decryptWords; each call clones it, so the in-place reversals never touch this
     * array.
     */
    private static int[] keyTable = {};
    /**
     * These four chars are the fixed keys mixed into each round of decryptString.
     */
    private static char keyCharA = 44820;
    private static char keyCharB = 1893;
    private static char keyCharC = 26556;
    private static char keyCharD = 24287;

    /**
     * Source of the label, category, identifier and enabled flag written by buildDeviceJson, and
     * the value returned by getAppInfo.
     */
    private StateHolder appInfo;
    private Context context;

    public DeviceInfoCollector(Context context, StateHolder appInfo) {
        this.context = context;
        this.appInfo = appInfo;
        new DeviceInfo(context);
    }

    // Decrypts pairs of packed 32-bit words with a 16-round Feistel cipher.
    private static String decryptWords(int[] words, int length) {
        // BlockCipher.index, left and right are static and shared, so the lock keeps concurrent
        // decodes from overwriting each other's block state.
        synchronized (BlockCipher.lock) {
            char[] chars = new char[4];
            char[] result = new char[words.length << 1];
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;

            // Each pass consumes two ints, one 64-bit block, and writes four chars, so result has
            // twice as many slots as there are words.
            while (BlockCipher.index < words.length) {
                chars[0] = (char) (words[BlockCipher.index] >> 16);
                chars[1] = (char) words[BlockCipher.index];
                chars[2] = (char) (words[BlockCipher.index + 1] >> 16);
                chars[3] = (char) words[BlockCipher.index + 1];
                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];

                // The keys are reversed before the rounds and reversed back afterwards, so every
                // block is processed with the same reversed key order.
                BlockCipher.reverseArray(keys);
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= keys[i];

                    int f = BlockCipher.substitute(BlockCipher.left);
                    BlockCipher.right ^= f;

                    int tmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = tmp;
                }

                // Undoes the swap made by the last round, and then the two halves are whitened
                // with the final two keys.
                int tmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = tmp;

                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];

                int value1 = BlockCipher.right;
                int value2 = BlockCipher.left;
                chars[0] = (char) (value2 >>> 16);
                chars[1] = (char) value2;
                chars[2] = (char) (value1 >>> 16);
                chars[3] = (char) value1;

                BlockCipher.reverseArray(keys);
                result[BlockCipher.index << 1] = chars[0];
                result[(BlockCipher.index << 1) + 1] = chars[1];
                result[(BlockCipher.index << 1) + 2] = chars[2];
                result[(BlockCipher.index << 1) + 3] = chars[3];

                BlockCipher.index += 2;
            }

            // Only the first length chars are kept, which trims the padding of the last block.
            return new String(result, 0, length);
        }
    }

    // Decrypts pairs of characters with a 16-round TEA-style cipher.
    private static String decryptString(String text, int length) {
        char[] inputChars = null;
        if (text != null) inputChars = text.toCharArray();
        // DecodeState is also locked by HmacSigner.decryptChars, because both decoders reuse its
        // static index.
        synchronized (DecodeState.lock) {
            char[] result = new char[inputChars.length];
            DecodeState.index = 0;
            char[] chars = new char[2];

            // The input is read two chars at a time, so text must be non-null and of even length,
            // or the read at index + 1 fails.
            while (DecodeState.index < inputChars.length) {
                chars[0] = inputChars[DecodeState.index];
                chars[1] = inputChars[DecodeState.index + 1];
                int k = 58224;

                for (int i = 0; i < 16; i++) {
                    // Compound assignment on a char narrows the result, so each round's arithmetic
                    // wraps at 16 bits.
                    chars[1] -= (chars[0] + k) ^ ((chars[0] << 4) + keyCharA) ^ ((chars[0] >>> 5) + keyCharC);
                    chars[0] -= (chars[1] + k) ^ ((chars[1] << 4) + keyCharD) ^ ((chars[1] >>> 5) + keyCharB);
                    // The round constant steps down after each round, so the rounds run in reverse
                    // order of the matching encoder.
                    k -= 40503;
                }

                result[DecodeState.index] = chars[0];
                result[DecodeState.index + 1] = chars[1];

                DecodeState.index += 2;
            }

            return new String(result, 0, length);
        }
    }

    /**
     * A null deviceInfo starts from an empty object. The method works on the result of
     * JsonUtils.copy and returns that, not the argument. The keys come from the decoders and are
     * interned. JSONObject.put replaces any value already stored under the same key, so a later
     * helper or put wins.
     */
    public JSONObject buildDeviceJson(JSONObject deviceInfo, boolean enableDeviceIds, boolean enableDeviceData,
                                      boolean extraInfoPermissionGranted) throws JSONException {
        if (deviceInfo == null) {
            stateValue = (stateCounter + 95) % 128;
            boolean isEven = (stateCounter + 95) % 2 == 0;

            deviceInfo = new JSONObject();
        }

        deviceInfo = JsonUtils.copy(deviceInfo);

        deviceInfo.put(decryptWords(new int[]{}, 6 - TextUtils.getCapsMode("", 0, 0)).intern(), appInfo.getLabel());

        String category = appInfo.getCategory();

        boolean isCategoryEmpty = TextUtils.isEmpty(category);

        if (!isCategoryEmpty) {
            stateValue = (stateCounter + 37) % 128;
            boolean isEven = (stateCounter + 37) % 2 == 0;

            deviceInfo.put(decryptWords(new int[]{}, 5 + android.os.Process.getGidForName("")).intern(), category);
        }

        // enableDeviceIds does not gate anything here; it is only stored as a value inside this
        // block.
        if (enableDeviceData) {
            deviceInfo.put(decryptString("", 3 - TextUtils.getCapsMode("", 0, 0)).intern(), appInfo.getIdentifier());
            deviceInfo.put(decryptWords(new int[]{}, 2 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), appInfo.isEnabled());

            // The raw offset is in milliseconds, and dividing by 3,600,000 gives fractional hours.
            // For example, 19,800,000 ms becomes 5.5 and -18,000,000 ms becomes -5.0. The raw
            // offset leaves out daylight saving time.
            deviceInfo.put(decryptString("", 2 + Color.alpha(0)).intern(), (double) Calendar.getInstance().getTimeZone().getRawOffset() / (1000 * 60 * 60));
            deviceInfo.put(decryptString("", 5 - TextUtils.getOffsetAfter("", 0)).intern(), IronSourceAdQuality.getSDKVersion());

            deviceInfo.put(decryptWords(new int[]{}, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), SystemInfo.getSystemValue());
            deviceInfo.put(decryptString("", 5 - ExpandableListView.getPackedPositionGroup(0)).intern(), Build.MODEL);
            deviceInfo.put(decryptString("", 12 + (KeyEvent.getMaxKeyCode() >> 16)).intern(), Build.MANUFACTURER);

            // In this entry both the key and the value are decoded strings.
            deviceInfo.put(decryptString("", 8 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), decryptString("", 7 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());

            deviceInfo.put(decryptString("", 3 - TextUtils.indexOf("", "", 0)).intern(), AppInfo.getStaticInfo());
            deviceInfo.put(decryptWords(new int[]{}, 2 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), AppInfo.getContextInfo(context));

            // These helpers write their own fields into the same object, so their order decides
            // which value is kept if two of them use the same key.
            SystemInfo.addSystemInfo(context, deviceInfo);
            AppInfo.addContextInfo(context, deviceInfo);
            AppInfo.addExtraInfo(context, deviceInfo, extraInfoPermissionGranted);
            AppInfo.addBasicInfo(deviceInfo);
            AppInfo.addRuntimeInfo(deviceInfo);

            deviceInfo.put(decryptWords(new int[]{}, 4 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), enableDeviceIds);

            AppInfo.addSettingsInfo(context, deviceInfo);
            AppInfo.addStateInfo(context, deviceInfo);

            AppInfo.addFinalInfo(deviceInfo);
        }

        return deviceInfo;
    }

    public final StateHolder getAppInfo() {
        int value = stateValue + 115;
        stateCounter = value % 128;

        StateHolder stateHolder = appInfo;

        if (value % 2 == 0) {
            // always throws ArithmeticException
            int quotient = 55 / 0;
        }

        stateCounter = (stateValue + 37) % 128;

        boolean isEven = (stateValue + 37) % 2 == 0;

        if (isEven) throw null;

        return stateHolder;
    }
}
