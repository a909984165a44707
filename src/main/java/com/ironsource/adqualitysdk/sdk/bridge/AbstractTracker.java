/*
 * Routes every tracking event through one shared path: each track method fills in an event name
 * and a timestamp when they are missing, writes a debug log line, then hands the same JSON object
 * to a delegate. Until setDelegate supplies a real tracker, or after it is set to null, events go
 * to a NoOpTracker and are dropped. Subclasses supply only getEventName. Log tags and messages are
 * built at run time by two private decoders that lock on, and reuse, static fields of BlockCipher
 * and SharedState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractTracker<K, T> implements Tracker<K, T> {
    /**
     * decodeBlocks clones this table on each call and reads entries 0 to 15 as round keys, then 16
     * and 17 for the final step.
     */
    private static int[] roundKeys = {};
    /**
     * These four 16-bit keys feed decodeChars: keys 2 and 3 mix into the second character of each
     * pair, and keys 0 and 1 into the first.
     */
    private static char charKey2 = '\u66bd';
    private static char charKey1 = '\ub8e2';
    private static char charKey3 = '\u37c1';
    private static char charKey0 = '\u5413';
    /**
     * A null value means no tracker has been set, and getDelegate then uses fallbackDelegate.
     */
    private Tracker<K, T> delegate;
    private Tracker<K, T> fallbackDelegate = new NoOpTracker();

    /**
     * The caller's jsonObject is changed in place, and that same instance goes to both the log and
     * the delegate.
     */
    @Override
    public final void trackShow(JSONObject jsonObject, K id, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeChars("", 9 - TextUtils.indexOf("", "")).intern(), jsonObjectWithCommonFields);
        getDelegate().trackShow(jsonObjectWithCommonFields, id, data);
    }

    @Override
    public final void trackClick(JSONObject jsonObject, K id, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeBlocks(new int[]{}, 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), jsonObjectWithCommonFields);
        getDelegate().trackClick(jsonObjectWithCommonFields, id, data);
    }

    /**
     * Unlike most track methods, this one is not final, so an override that skips super loses the
     * common fields, the log line and the forwarding.
     */
    @Override
    public void trackClose(JSONObject jsonObject, K id, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeBlocks(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19).intern(), jsonObjectWithCommonFields);
        getDelegate().trackClose(jsonObjectWithCommonFields, id, data);
    }

    /**
     * admobData is passed through untouched; only jsonObject gets the common fields.
     */
    @Override
    public final void trackCloseWithExtra(JSONObject jsonObject, K id, Object admobData, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeChars("", TextUtils.getOffsetAfter("", 0) + 10).intern(), jsonObjectWithCommonFields);
        getDelegate().trackCloseWithExtra(jsonObjectWithCommonFields, id, admobData, data);
    }

    @Override
    public final void trackInstall(JSONObject jsonObject, K id, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeChars("", View.MeasureSpec.getMode(0) + 14).intern(), jsonObjectWithCommonFields);
        getDelegate().trackInstall(jsonObjectWithCommonFields, id, data);
    }

    @Override
    public final void trackInstallWithExtra(JSONObject jsonObject, K id, Object admobData, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeBlocks(new int[]{}, Color.rgb(0, 0, 0) + 16777227).intern(), jsonObjectWithCommonFields);
        getDelegate().trackInstallWithExtra(jsonObjectWithCommonFields, id, admobData, data);
    }

    /**
     * Not final either, with the same override caveat as trackClose.
     */
    @Override
    public void trackTap(JSONObject jsonObject, K id, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeBlocks(new int[]{}, 13 - KeyEvent.normalizeMetaState(0)).intern(), jsonObjectWithCommonFields);
        getDelegate().trackTap(jsonObjectWithCommonFields, id, data);
    }

    @Override
    public final void trackTapWithExtra(JSONObject jsonObject, K id, Object admobData, T data) {
        JSONObject jsonObjectWithCommonFields = addCommonFields(jsonObject, data);
        logPayload(decodeBlocks(new int[]{}, Color.alpha(0) + 19).intern(), jsonObjectWithCommonFields);
        getDelegate().trackTapWithExtra(jsonObjectWithCommonFields, id, admobData, data);
    }

    /**
     * Read on every call, so a setDelegate call takes effect from the next event.
     */
    private Tracker<K, T> getDelegate() {
        return delegate == null ? fallbackDelegate : delegate;
    }

    /**
     * The message joins the concrete class name, a decoded separator and eventName; the payload
     * goes to Logger.debug as a separate argument.
     */
    private void logPayload(String eventName, JSONObject payload) {
        Logger.debug(
                decodeChars("", TextUtils.indexOf("", '0') + 15).intern(),
                getClass().getName() + decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 4).intern() + eventName,
                payload);
    }

    /**
     * Keys already present are kept, so a caller can set its own name or timestamp; getEventName
     * runs only when the name is missing.
     */
    private JSONObject addCommonFields(JSONObject jsonObject, T data) {
        try {
            if (!jsonObject.has(JsonKeys.EVENT_NAME)) {
                jsonObject.put(JsonKeys.EVENT_NAME, getEventName(data));
            }

            if (!jsonObject.has(JsonKeys.TIMESTAMP)) {
                jsonObject.put(JsonKeys.TIMESTAMP, SdkUtils.getCalendarTimeMillis());
            }

        } catch (JSONException e) {
            // The decoded length depends on the sign of the maximum volume: 25 if positive, 26 if
            // zero, 27 if negative.
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.error(decodeChars("", Color.red(0) + 14).intern(),
                    decodeChars("", 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e);
        }
        // When an exception occurs, the error is logged and the partly filled object is still
        // returned, so the event is still logged and forwarded.
        return jsonObject;
    }

    // Decodes an obfuscated string stored as pairs of 32-bit words.
    private static String decodeBlocks(int[] encoded, int length) {
        // Each pair of ints forms one block with left and right 32-bit halves, which yields four
        // chars; the output buffer holds two chars per int, and length trims it.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // The table is cloned so the reversals below never touch the shared static array.
            int[] keys = roundKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                int position = BlockCipher.index;
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                block[3] = (char) encoded[position + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing here and again after the block restores the copy, so every block runs
                // with the keys in reversed order.
                BlockCipher.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with a key, passes it through substitute, XORs
                    // the result into the right half, then swaps the halves.
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before keys 16 and 17 are XORed into the
                // two halves.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(keys);
                int outputIndex = BlockCipher.index;
                output[outputIndex << 1] = block[0];
                output[(outputIndex << 1) + 1] = block[1];
                output[(outputIndex << 1) + 2] = block[2];
                output[(outputIndex << 1) + 3] = block[3];
                // The index moves two ints per block, which matches the four chars written at
                // twice that index.
                BlockCipher.index = outputIndex + 2;
            }
            return new String(output, 0, length);
        }
    }

    // Decodes an obfuscated string two characters at a time.
    private static String decodeChars(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The lock covers SharedState.index, which other users of this lock also write.
        synchronized (SharedState.lock) {
            char[] output = new char[input.length];
            SharedState.index = 0;
            char[] pair = new char[2];
            while (SharedState.index < input.length) {
                int position = SharedState.index;
                pair[0] = input[position];
                pair[1] = input[position + 1];
                // sum starts at 58224 and drops by 40503 in each of the 16 rounds, wrapping as an
                // int.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round first undoes the second char using the first, then the first
                    // using the new second; char subtraction wraps modulo 65536.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + charKey2 ^ (pair[0] >>> 5) + charKey3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + charKey0 ^ (pair[1] >>> 5) + charKey1;
                    sum -= 40503;
                }
                int outputIndex = SharedState.index;
                output[outputIndex] = pair[0];
                output[outputIndex + 1] = pair[1];
                SharedState.index = outputIndex + 2;
            }
            return new String(output, 0, length);
        }
    }

    /**
     * Called only when the payload has no event name yet.
     */
    protected abstract String getEventName(T data);

    /**
     * Passing null brings back the no-op fallback.
     */
    public final void setDelegate(Tracker<K, T> delegate) {
        this.delegate = delegate;
    }
}
