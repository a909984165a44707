/*
 * Shifts time values inside JSON event payloads by offsets taken from a timing sample. The
 * constructor registers a listener with ConfigManager; when onReady fires, it reads the sample and
 * stores a baseline, the last sample value and two deltas in instance fields. handleEvent is the
 * entry point. For a payload with neither timing key, and only after onReady has run, it calls
 * reportTiming. reportTiming picks one of the two deltas, writes the adjusted values, then passes
 * the same choice to storeAccumulatedDelta and updateTimingEntry. The static decoder helpers build
 * the strings used as JSON keys and error texts, each under its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds timing values (baseline/delta timestamps) taken from the latest sample
 * and adds them to event payloads.
 */
final class TimingReporter {

    /**
     * Compared with an int field of each payload in reportTiming; a payload without that field
     * reads as 1.
     */
    private int sourceId;
    /**
     * Stays null until onReady runs, and handleEvent ignores every payload while it is null. It
     * becomes false when the sample's timestamp was 0, and reportTiming then writes a false flag
     * into each payload.
     */
    private Boolean isEnabled = null;
    private long baselineValue;
    private long lastSampleValue;
    /**
     * Sample timestamp minus baseline. Example: baseline 1000, value 1500, timestamp 1600 gives
     * 600.
     */
    private long intervalDelta;
    /**
     * Sample timestamp minus last sample value; with the numbers above it is 100.
     */
    private long accumulatedDelta;

    /**
     * @param eventsId ID compared against the events-id of incoming payloads.
     */
    TimingReporter(int eventsId) {
        this.sourceId = eventsId;
        
        // Add listener to get timing samples
        ConfigManager.getInstance().addListener(new TimingListener() {
            @Override
            public void onReady() {
                TimingSample sample = ConfigManager.getInstance().getSample();
                long timestamp = sample.getTimestamp();
                // A zero timestamp falls back to the sample value, so accumulatedDelta becomes 0
                // and intervalDelta becomes value minus baseline. Example: baseline 1000 and value
                // 1500 give 500 and 0.
                if(timestamp == 0) {
                    isEnabled = false;
                    timestamp = sample.getValue();
                    // Reported through ErrorReporter with no exception and false as the last
                    // argument; the deltas are still computed afterwards.
                    ErrorReporter.report(decryptString("", 52453 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                            decryptString("", 57527 - View.combineMeasuredStates(0, 0)).intern(),
                            null,
                            false);
                } else {
                    isEnabled = true;
                }

                baselineValue = sample.getBaseline();
                lastSampleValue = sample.getValue();
                // Both deltas are computed after the fallback above, so they always use the
                // effective timestamp.
                intervalDelta = timestamp - baselineValue;
                accumulatedDelta = timestamp - lastSampleValue;
            }
        });
    }

    /**
     * Decodes a string from the byte table, or from the short table when no byte table is set.
     *
     * @param length Encoded length; after the bias, -1 means the length is read from the table.
     * @param start XOR key applied to each table entry.
     * @param end Value added to each table entry before the XOR.
     * @param start2 Base of the first character.
     * @param offset Table offset.
     * @return Resulting decoded string.
     */

    private static String decodeString(int length, byte start, short end, int start2, int offset) {
        // All working registers are static fields of DecodeRegisters, so the lock keeps concurrent
        // calls from overwriting each other's pointer and previous character.
        synchronized (DecodeRegisters.lock) {
            StringBuilder text = new StringBuilder();
            // The length arrives biased. After adding lengthBias, a result of -1 means the real
            // length is read from the table entry at indexBase + offset.
            length += lengthBias;
            boolean shorts = length == -1;
            if (shorts) length = byteTable != null ? (byte) (byteTable[indexBase + offset] + lengthBias) : (short) (shortTable[indexBase + offset] + lengthBias);

            // A length of zero or less returns an empty string.
            if (length > 0) {
                // The pointer starts at the highest entry, offset + length - 2 + indexBase, moved
                // up by one when the length came from the table. It then walks downward, so length
                // - 1 entries are read in reverse order for the characters after the first.
                DecodeRegisters.pointer = (offset + length - 2) + indexBase + (shorts ? 1 : 0);
                DecodeRegisters.keyByte = start;
                DecodeRegisters.current = (char) (start2 + charBase);
                text.append(DecodeRegisters.current);
                DecodeRegisters.prev = DecodeRegisters.current;
                // Each character is the previous character plus (table entry + end) XOR start, so
                // every character depends on all earlier ones.
                for (DecodeRegisters.count = 1; DecodeRegisters.count < length; ++DecodeRegisters.count) {
                    if (byteTable != null) {
                        DecodeRegisters.current = (char) (DecodeRegisters.prev + ((byte) (byteTable[DecodeRegisters.pointer--] + end) ^ DecodeRegisters.keyByte));
                    } else {
                        DecodeRegisters.current = (char) (DecodeRegisters.prev + ((short) (shortTable[DecodeRegisters.pointer--] + end) ^ DecodeRegisters.keyByte));
                    }
                    text.append(DecodeRegisters.current);
                    DecodeRegisters.prev = DecodeRegisters.current;
                }
            }
            return text.toString();
        }
    }

    // XOR-decodes a string with a position-dependent key
    private static String decryptString(String input, int key) {
        // Each output character is the input character XOR (key × position) XOR xorKey. The char
        // cast keeps only the low 16 bits, so position 0 uses xorKey alone. An empty input returns
        // an empty string.
        char[] data = input != null ? input.toCharArray() : null;
        // XorState holds the key and loop index as static fields, so calls are serialized on its
        // lock.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] result = new char[data.length];
            for (XorState.index = 0; XorState.index < data.length; ++XorState.index) {
                result[XorState.index] = (char) (data[XorState.index] ^ (XorState.key * XorState.index) ^ xorKey);
            }
            return new String(result);
        }
    }

    private static short[] shortTable;
    private static final byte[] byteTable = {};
    private static int lengthBias = 77;
    private static int indexBase = 2102461197;
    private static int charBase = 938226282;
    private static char[] charTable = {};

    // Decodes character pairs through the character table
    private static String decodeDigraphs(String input, int length, byte offset) {
        // Decodes two characters at a time over a table of alphabetSize × alphabetSize entries,
        // like a Playfair square. The output has exactly length characters, so the input must hold
        // at least that many.
        final char[] data = input != null ? input.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            final char[] tbl = charTable;
            final char size = alphabetSize;
            final char[] out = new char[length];

            // With an odd length, the last character is only shifted down by offset and the
            // pairing covers the even-length prefix.
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (data[length] - offset);
            }

            if (length > 1) {
                for (DecodeState2.index = 0; DecodeState2.index < length; DecodeState2.index += 2) {
                    DecodeState2.charA = data[DecodeState2.index];
                    DecodeState2.charB = data[DecodeState2.index + 1];

                    // A pair of identical characters skips the table and is only shifted down by
                    // offset.
                    if (DecodeState2.charA == DecodeState2.charB) {
                        out[DecodeState2.index] = (char) (DecodeState2.charA - offset);
                        out[DecodeState2.index + 1] = (char) (DecodeState2.charB - offset);
                        continue;
                    }

                    // A character's position in the square is its row (char / size) and column
                    // (char % size). With size 5, char 7 is at row 1, column 2.
                    DecodeState2.rowA = DecodeState2.charA / size;
                    DecodeState2.colA = DecodeState2.charA % size;
                    DecodeState2.rowB = DecodeState2.charB / size;
                    DecodeState2.colB = DecodeState2.charB % size;

                    // When both are in the same column, each moves up one row, wrapping from row 0
                    // to row 4. Adding size - 1 before the modulo keeps the index non-negative.
                    if (DecodeState2.colA == DecodeState2.colB) {
                        DecodeState2.rowA = (DecodeState2.rowA + size - 1) % size;
                        DecodeState2.rowB = (DecodeState2.rowB + size - 1) % size;
                        int idx1 = DecodeState2.rowA * size + DecodeState2.colA;
                        int idx2 = DecodeState2.rowB * size + DecodeState2.colB;
                        out[DecodeState2.index] = tbl[idx1];
                        out[DecodeState2.index + 1] = tbl[idx2];
                    } else if (DecodeState2.rowA == DecodeState2.rowB) {
                        DecodeState2.colA = (DecodeState2.colA + size - 1) % size;
                        DecodeState2.colB = (DecodeState2.colB + size - 1) % size;
                        int idx1 = DecodeState2.rowA * size + DecodeState2.colA;
                        int idx2 = DecodeState2.rowB * size + DecodeState2.colB;
                        out[DecodeState2.index] = tbl[idx1];
                        out[DecodeState2.index + 1] = tbl[idx2];
                    } else {
                        // Otherwise the two swap columns and keep their rows. Example: (1,2) and
                        // (3,0) become table[1*5+0] and table[3*5+2].
                        int idx1 = DecodeState2.rowA * size + DecodeState2.colB;
                        int idx2 = DecodeState2.rowB * size + DecodeState2.colA;
                        out[DecodeState2.index] = tbl[idx1];
                        out[DecodeState2.index + 1] = tbl[idx2];
                    }
                }
            }
            return new String(out);
        }
    }

    /**
     * Only the low 16 bits affect the output, because each XOR result is cast to char.
     */
    private static final long xorKey = -2261191236171552770L;
    /**
     * A size of 5 gives table indices 0 to 24 in decodeDigraphs.
     */
    private static char alphabetSize = 5;

    /**
     * Checks if the difference between the last sample value and the baseline
     * matches the difference of the two time values in the JSON, within 10.
     *
     * @param jsonObject Source JSON containing reference time.
     * @return {@code true} if within tolerance, otherwise {@code false}.
     */
    private boolean isWithinTolerance(JSONObject jsonObject) {
        // Compares the sample span (last value minus baseline) with the difference of two long
        // fields in the payload; a missing field counts as 0. The bound of 10 is inclusive.
        // Example: 1500 - 1000 = 500 against 2000 - 1495 = 505 differs by 5, so the result is
        // true.
        return (Math.abs(lastSampleValue - baselineValue - (jsonObject
                .optLong(decodeDigraphs("", 2 - android.os.Process.getGidForName(""), (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 96)).intern())
                - jsonObject.optLong(decodeDigraphs("", 2, (byte) (75 - (ViewConfiguration.getPressedStateDuration() >>> 16)))
                .intern()))) <= 10) ? true : false;
    }

    /**
     * Offsets a positive timing entry in a nested JSON object.
     *
     * @param jsonObject The object containing the timing container.
     * @param useIntervalDelta If {@code true}, adds the interval delta; otherwise adds the accumulated delta.
     */
    private void updateTimingEntry(JSONObject jsonObject, boolean useIntervalDelta) {
        try {
            // The nested object is changed in place. If it is absent, the method returns without
            // changing anything.
            JSONObject timingsContainer = jsonObject.optJSONObject(decodeString((TextUtils.getOffsetBefore("", 0) - 68), (byte) Color.green(0), (short) View.resolveSize(0, 0), (ViewConfiguration.getScrollDefaultDelay() >>> 16) - 938226174, -2102461169 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
            if (timingsContainer == null) return;

            Long updatedValue = null;
            if (useIntervalDelta) {
                long existing = timingsContainer.optLong(decodeString(-77 - android.os.Process.getGidForName(""), (byte) Math.signum(TypedValue.complexToFloat(0)), (short) (ViewConfiguration.getJumpTapTimeout() >>> 16), -938226165 - TextUtils.getOffsetBefore("", 0), -2102461160 - (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : 1)).intern());
                // Only a positive existing value is offset; a missing field reads as 0 and so is
                // never written.
                if (existing > 0) {
                    updatedValue = existing + intervalDelta;
                }
            } else {
                long existing = timingsContainer.optLong(decodeString(((byte)KeyEvent.getModifierMetaStateMask()) - 75, (byte) (ViewConfiguration.getPressedStateDuration() >>> 16), (short) (ViewConfiguration.getPressedStateDuration() >>> 16), (ViewConfiguration.getScrollFriction() != 0.0f ? 1 : 0) - 938226167, (ViewConfiguration.getMinimumFlingVelocity() >>> 16) - 2102461161).intern());
                if (existing > 0) updatedValue = existing + accumulatedDelta;
            }

            if (updatedValue != null) {
                // Written only when one of the branches above produced a value.
                timingsContainer.put(decodeString((android.os.Process.myTid() >> 22) - 76, (byte) (ViewConfiguration.getScrollDefaultDelay() >>> 16), (short) ExpandableListView.getPackedPositionGroup(0), Long.signum(SystemClock.uptimeMillis()) - 938226167, Color.green(0) - 2102461161).intern(), updatedValue);
            }
        } catch (JSONException ignored) {}
    }

    /**
     * Adds timing metrics to an event payload, based on the interval delta when the
     * payload's events-id matches or its times are within tolerance, else on the
     * accumulated delta.
     *
     * @param jsonObject Event payload to enrich.
     */
    private void reportTiming(final JSONObject jsonObject) {
        // A JSONException from any put is swallowed, so values written before the failure stay in
        // the payload.
        try {
            boolean isBaselineMetric = false;
            long updatedMetric;

            // The accumulated delta is used only when the payload's id differs from sourceId and
            // its times are also outside tolerance. A matching id or a value within tolerance
            // selects the interval delta.
            if (jsonObject.optInt(decodeString((ViewConfiguration.getDoubleTapTimeout() >>> 16) - 74, (byte) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 1), (short) (ViewConfiguration.getWindowTouchSlop() >>> 8), -938226168 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getScrollDefaultDelay() >>> 16) - 2102461177).intern(), 1) != sourceId
                    && !isWithinTolerance(jsonObject)) {
                // The metric is a payload time plus accumulatedDelta, where a missing time counts
                // as 0; the delta itself is also stored under its own key.
                updatedMetric = jsonObject.optLong(decodeDigraphs("", (2+1), (byte)(97-AudioTrack.getMaxVolume())).intern()) + accumulatedDelta;
                jsonObject.put(decodeString((android.os.Process.getGidForName("") - 73), (byte) TextUtils.getTrimmedLength(""), (short) Color.blue(0), (ViewConfiguration.getJumpTapTimeout() >>> 16) - 938226166, ExpandableListView.getPackedPositionType(0) - 2102461175).intern(), accumulatedDelta);
            } else {
                isBaselineMetric = true;
                // Same pattern with intervalDelta. isBaselineMetric records this choice for the
                // two helper calls below.
                updatedMetric = jsonObject.optLong(decodeDigraphs("", (2 - (int)PointF.length(0f, 0f)), (byte)(75 - (int) Math.signum(PointF.length(0f, 0f)))).intern()) + intervalDelta;
                String text = decodeDigraphs("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3, (byte)(78 - TextUtils.getCapsMode("", 0, 0))).intern();
                jsonObject.put(text, intervalDelta);
            }

            jsonObject.put(StringTable.decodedString06, updatedMetric);
            // isEnabled is known to be non-null here, because handleEvent calls this only after
            // onReady has set it.
            if (!isEnabled) jsonObject.put(decodeString((ViewConfiguration.getDoubleTapTimeout() >>> 16) - 74, (byte)KeyEvent.normalizeMetaState(0), (short)KeyEvent.getDeadChar(0,0), - 938226166 - (ExpandableListView.getPackedPositionType(0)), (ViewConfiguration.getEdgeSlop() >>> 16) - 2102461173).intern(), false);
            // Both helpers get the same flag, so every adjustment of one payload uses the same
            // delta.
            storeAccumulatedDelta(jsonObject, isBaselineMetric);
            updateTimingEntry(jsonObject, isBaselineMetric);
        } catch (JSONException ignored) {
        }
    }

    /**
     * True when either of two keys is present; handleEvent leaves such payloads untouched.
     */
    private static boolean hasTimingKey(JSONObject jsonObject) {
        return jsonObject.has(decodeDigraphs("", 4 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte)(77 - TextUtils.indexOf("",'0')))
                .intern()) || jsonObject.has(decodeString((TextUtils.getCapsMode("", 0, 0) - 74), (byte)AudioTrack.getMinVolume(), (short) (((android.os.Process.getThreadPriority(0) + 20) >> 6)), Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 938226167, (-2102461175)- (ViewConfiguration.getMaximumFlingVelocity() >> 16)) .intern());
    }

    /**
     * Offsets a time value in the payload by the interval or accumulated delta,
     * when the payload has the related key.
     *
     * @param jsonObject Target JSON object.
     * @param useIntervalDelta Whether to use the interval delta instead of the accumulated delta.
     */
    private void storeAccumulatedDelta(JSONObject jsonObject, boolean useIntervalDelta) {
        // Returns at once when the payload lacks the key, so no delta is added.
        if (!jsonObject.has(decodeString(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 75, (byte)KeyEvent.normalizeMetaState(0), (short) (ViewConfiguration.getScrollBarFadeDuration() >>> 16), -938226119 - AndroidCharacter.getMirror('0'), -2102461171 -(android.os.Process.myPid() >> 22)).intern())) return;
        long baseDelta = 0;
        // A missing source value reads as 0, so the stored result is then just the chosen delta.
        if (!useIntervalDelta) {
            baseDelta = jsonObject.optLong(decodeString(16777142 + Color.rgb(0,0,0),(byte)(android.os.Process.getGidForName("")+1), (short) TextUtils.getTrimmedLength(""), View.resolveSize(0, 0) - 938226167, -2102461171 - (TextUtils.indexOf("","",0,0))).intern()) + accumulatedDelta;
        } else {
            baseDelta = jsonObject.optLong(decodeDigraphs("", Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 3,(byte)(80+(ViewConfiguration.getTouchSlop()>>>8))).intern()) + intervalDelta;
        }
        try {
            jsonObject.put(decodeString((-74 - View.resolveSizeAndState(0, 0, 0)), (byte)((int)AudioTrack.getMaxVolume()-1), (short) (ViewConfiguration.getMaximumFlingVelocity() >>> 16), -938226167 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("","",0) - 2102461171).intern(), baseDelta);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Processes an event payload without a timing key, adding timing metrics once a sample has been received.
     *
     * @param jsonObject Event payload.
     * @return {@code true} if the timing metrics were added; {@code false} otherwise.
     */
    boolean handleEvent(final JSONObject jsonObject) {
        // Payloads that already have a timing key fall through and return false.
        if (!hasTimingKey(jsonObject)) {
            // Before the first sample arrives, events are not processed and the call returns
            // false.
            if(this.isEnabled != null) {
                try {
                    // Returns true even if reportTiming hit a JSONException, since that method
                    // catches it internally.
                    reportTiming(jsonObject);
                    return true;
                }catch (Exception e) {
                    // Any other exception is passed to ErrorReporter with the exception attached,
                    // and the call returns false.
                    ErrorReporter.report(decodeString(-57-MotionEvent.axisFromString(""), ((byte)(ViewConfiguration.getTapTimeout() >>> 16)),((short) (-16777216 - Color.rgb(0, 0, 0))),MotionEvent.axisFromString("") - 938226197, ((ViewConfiguration.getJumpTapTimeout() >>> 16)-  2102461197)).intern(), decodeDigraphs("", (25+Color.alpha(0)), (byte)(12-(ViewConfiguration.getMaximumDrawingCacheSize()>>>24))).intern(), e, false);
                }
            }
        }
        return false;
    }
}
