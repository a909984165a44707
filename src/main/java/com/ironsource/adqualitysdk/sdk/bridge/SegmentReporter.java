/*
 * Turns an ISAdQualitySegment into a JSON payload and hands it, with a decoded event name, to the
 * Transmitter given at construction. send calls buildPayload, which starts from the segment's
 * custom data and adds each standard field only when it is set. The JSON keys and the event name
 * come from decodeString, which keeps its working values in shared BlockCipher fields guarded by
 * BlockCipher.lock. The static flowSeed and flowState counters change on each call and pick which
 * branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    /**
     * Each step adds a constant to one counter and stores the sum mod 128 in the other. The parity
     * of that sum picks the branch.
     */
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * decodeString takes a fresh clone of this array on each call, so its in-place reversals never
     * change the shared copy.
     */
    private static int[] keySchedule = {};
    /**
     * Receives every payload built by send and is set only in the constructor.
     */
    private final Transmitter sink;

    public SegmentReporter(Transmitter transmitter) {
        this.sink = transmitter;
    }

    /**
     * Fields that are unset are left out rather than written. Example: a segment with age -1 and
     * level 5 gets a level entry but no age entry. Any custom-data entry whose key matches a
     * decoded key is overwritten.
     */
    private static JSONObject buildPayload(ISAdQualitySegment segment) {
        JSONObject object = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                int i = flowSeed + 113;
                flowState = i % 128;
                object.put(i % 2 != 0
                        ? decodeString(new int[]{1008490792, 1283894484}, 3 / TextUtils.getTrimmedLength("")).intern()
                        : decodeString(new int[]{1008490792, 1283894484}, TextUtils.getTrimmedLength("") + 4).intern(),
                        segment.getName());
            }
            // Only -1 means unset, so an age of 0 is still written.
            if (segment.getAge() != -1) {
                int i2 = flowSeed + 61;
                flowState = i2 % 128;
                object.put(i2 % 2 != 0
                        ? decodeString(new int[]{-1796279216, -463773274}, 4 - android.os.Process.myPid() * 2).intern()
                        : decodeString(new int[]{-1796279216, -463773274}, (android.os.Process.myPid() >> 22) + 4).intern(),
                        segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                object.put(decodeString(new int[]{-984641227, -2124334035}, View.MeasureSpec.getMode(0) + 4).intern(),
                        segment.getGender());
            }
            if (segment.getLevel() != -1) {
                object.put(decodeString(new int[]{2145874464, -279045439}, ImageFormat.getBitsPerPixel(0) + 5).intern(),
                        segment.getLevel());
            }
            // A null holder means unset; otherwise the wrapped value is written, so a false flag
            // is still sent.
            if (segment.getIsPaying() != null) {
                object.put(decodeString(new int[]{1766417380, 1577888659},
                        4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), segment.getIsPaying().get());
            }
            // Any value other than 0 is written, negative values included.
            if (segment.getUserCreationDate() != 0L) {
                object.put(decodeString(new int[]{269615578, 342288704}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4)
                        .intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // keep whatever was added before the failure
        }
        // A JSONException stops the remaining puts, so the fields added before the failure are
        // returned as a partial payload.
        return object;
    }

    /**
     * Reads the ints two at a time, splits each into high and low 16-bit chars, and joins them
     * into left and right 32-bit halves. It runs 16 rounds: XOR left with a round key, feed it to
     * BlockCipher.substitute, XOR the result into right, then swap. Each pair of ints yields four
     * chars, so a two-int input gives four chars.
     */
    private static String decodeString(int[] data, int length) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Two chars are produced per int. data needs an even length because index + 1 is read.
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) keySchedule.clone();
            BlockCipher.index = 0;
            while (true) {
                int index = BlockCipher.index;
                if (index >= data.length) {
                    // The result is cut to length chars, so trailing decoded chars beyond it are
                    // dropped.
                    return new String(out, 0, length);
                }
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                index++;
                block[3] = (char) data[index];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing before the rounds makes them use the keys last-first. Reversing again
                // afterwards restores the clone's order for the next pair.
                BlockCipher.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This undoes the final round's swap, then keys[16] and keys[17] are XORed into
                // the two halves.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int left = BlockCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipher.reverseArray(keys);
                // Block position p fills out[2p] to out[2p+3]. Example: the second pair, at p = 2,
                // fills out[4] to out[7].
                int position = BlockCipher.index;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }
        }
    }

    /**
     * Decodes the event name and builds the payload from the segment as it is at call time. Both
     * go to sink.dispatch, and the parity of flowSeed + 9 picks the branch that sets the decode
     * length.
     */
    public final void send(ISAdQualitySegment segment) {
        int i = flowSeed + 9;
        flowState = i % 128;
        Transmitter target;
        String s;
        if (i % 2 != 0) {
            target = this.sink;
            int[] data = {};
            float complexToFloat = TypedValue.complexToFloat(1);
            s = decodeString(data, 89 / (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1));
        } else {
            target = this.sink;
            int[] data = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            s = decodeString(data, 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        }
        target.dispatch(s.intern(), buildPayload(segment));
    }
}
