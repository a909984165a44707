/*
 * Builds a table of public static strings once, when the class is loaded. The static block first
 * runs initStatics to set the seed and key, then fills each decodedString field by passing encoded
 * char data through one of two routines and interning the result. decodeString hands the chars and
 * a modifier to CharShuffler, then XORs each char after a four-char header with a multiple of the
 * seed and one header char. transformString adds an offset minus xorKey to each char, rotates the
 * array left and may reverse it. Both routines keep their loop counters in static fields of helper
 * classes, so each runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringTable {
    /**
     * Set to 1 by its declaration, which runs before the static block; the block later overwrites
     * it with (offsetBase + 91) % 128.
     */
    private static int guardIndex = 1;
    /**
     * Each decodedString field is assigned once, in the static block, and is public and non-final,
     * so any class in the program can read it.
     */
    public static String decodedString01;
    public static String decodedString02;
    public static String decodedString03;
    public static String decodedString04;
    public static String decodedString05;
    public static String decodedString06;
    public static String decodedString07;
    public static String decodedString08;
    public static String decodedString09;
    public static String decodedString10;
    public static String decodedString11;
    public static String decodedString12;
    public static String decodedString13;
    public static String decodedString14;
    public static String decodedString15;
    public static String decodedString16;
    public static String decodedString17;
    public static String decodedString18;
    public static String decodedString19;
    public static String decodedString20;
    public static String decodedString21;
    public static String decodedString22;
    public static String decodedString23;
    public static String decodedString24;
    public static String decodedString25;
    public static String decodedString26;
    public static String decodedString27;
    public static String decodedString28;
    public static String decodedString29;
    public static String decodedString30;
    public static String decodedString31;
    public static String decodedString32;
    public static String decodedString33;
    public static String decodedString34;
    public static String decodedString35;
    public static String decodedString36;
    public static String decodedString37;
    public static String decodedString38;
    public static String decodedString39;
    public static String decodedString40;
    public static String decodedString41;
    public static String decodedString42;
    public static String decodedString43;
    public static String decodedString44;
    public static String decodedString45;
    public static String decodedString46;
    public static String decodedString47;
    public static String decodedString48;
    public static String decodedString49;
    public static String decodedString50;
    public static String decodedString51;
    public static String decodedString52;
    public static String decodedString53;
    public static String decodedString54;
    public static String decodedString55;
    // JsonPayload's keys; their values are hidden and not in the code.
    public static String rootKey;
    public static String trackingKey;
    public static String alertKey;
    public static String hostKey;
    public static String extraKey;
    public static String titleKey;
    public static String primaryInfoKey;
    public static String secondaryInfoKey;
    public static String dataKey;
    // The event type of the re-broadcast event reports (InitEventForwarder); hidden, not in the code.
    public static String reportEventType;
    /**
     * Seed passed to CharShuffler.shuffle and multiplied by each char's position in decodeString;
     * set only by initStatics.
     */
    private static long seedValue;
    /**
     * Subtracted from every char in transformString; set only by initStatics.
     */
    private static int xorKey;
    /**
     * Never assigned in this class, so it keeps the default 0 when the static block reads it.
     */
    private static int offsetBase;

    static {
        // Must run first, because every decode call below reads seedValue and xorKey, and before
        // this call both still hold 0.
        initStatics();
        // Each result is interned, so equal strings share one pool instance. The numeric arguments
        // here and below are computed from Android framework calls at load time, so each string
        // depends on what those calls return on the running device.
        decodedString01 = decodeString("", ExpandableListView.getPackedPositionType(0L)).intern();
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        // Shifting right by 8 keeps only the high bits of the touch slop, and that remainder
        // becomes the CharShuffler modifier.
        decodedString02 = decodeString("", windowTouchSlop >> 8).intern();
        // Shifting right by 22 keeps only the high bits of the process id; the sum is used as the
        // rotation for decodedString04.
        int myPid = (Process.myPid() >> 22) + 4;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested conditional gives the sign of the packed position: -1, 0 or 1. The length
        // argument is therefore 4, 5 or 6. The first three arguments to transformString are
        // offset, rotation and length.
        decodedString03 = transformString(ExpandableListView.getPackedPositionGroup(0L) + 268, TextUtils.indexOf("", '0', 0, 0) + 5, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5, false, "").intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Same sign pattern on elapsedRealtime; passing true makes transformString reverse the
        // chars after rotating.
        decodedString04 = transformString(262 - (ViewConfiguration.getJumpTapTimeout() >> 16), myPid, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, true, "").intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Here the sign is subtracted, so 258 minus the sign of uptimeMillis gives an offset of
        // 257, 258 or 259.
        decodedString05 = transformString(258 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), Color.argb(0, 0, 0, 0) + 6, 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), false, "").intern();
        decodedString06 = decodeString("", View.MeasureSpec.getMode(0)).intern();
        decodedString07 = decodeString("", TextUtils.indexOf("", "", 0)).intern();
        float minVolume = AudioTrack.getMinVolume();
        // Float comparisons give the sign of minVolume the same way: 1 above zero, 0 at zero, -1
        // below. That sign is the modifier for CharShuffler.
        decodedString08 = decodeString("", minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)).intern();
        decodedString09 = decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        decodedString10 = decodeString("", -1 - Process.getGidForName("")).intern();
        decodedString11 = decodeString("", KeyEvent.keyCodeFromString("")).intern();
        long secondUptimeMillis = SystemClock.uptimeMillis();
        decodedString12 = transformString(266 + TextUtils.indexOf("", '0', 0, 0), 9 - (secondUptimeMillis < 0L ? -1 : secondUptimeMillis == 0L ? 0 : 1), 10 + TextUtils.getOffsetBefore("", 0), false, "").intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodedString13 = transformString(264 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), 4 - View.resolveSize(0, 0), 5 - KeyEvent.normalizeMetaState(0), true, "").intern();
        float maxVolume = AudioTrack.getMaxVolume();
        decodedString14 = transformString(267 + (Process.myPid() >> 22), 4 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), -16777211 - Color.rgb(0, 0, 0), false, "").intern();
        decodedString15 = decodeString("", View.combineMeasuredStates(0, 0)).intern();
        decodedString16 = decodeString("", -1 - TextUtils.lastIndexOf("", '0')).intern();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        decodedString17 = transformString(264 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), KeyEvent.normalizeMetaState(0) + 1, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8, true, "").intern();
        decodedString18 = transformString(263 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 6, Color.argb(0, 0, 0, 0) + 8, false, "").intern();
        decodedString19 = decodeString("", View.combineMeasuredStates(0, 0)).intern();
        decodedString20 = decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
        decodedString21 = transformString(263 - TextUtils.getOffsetBefore("", 0), 6 + TextUtils.indexOf("", '0'), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, false, "").intern();
        decodedString22 = transformString(267 - ExpandableListView.getPackedPositionGroup(0L), 6 - View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 8, false, "").intern();
        decodedString23 = transformString(TextUtils.getTrimmedLength("") + 267, 1 + (Process.myPid() >> 22), 7 - ExpandableListView.getPackedPositionGroup(0L), false, "").intern();
        decodedString24 = transformString(271 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.blue(0) + 4, Color.blue(0) + 7, true, "").intern();
        decodedString25 = decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        decodedString26 = decodeString("", KeyEvent.getDeadChar(0, 0)).intern();
        long secondPackedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedString27 = transformString(269 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 6 - (secondPackedPositionForGroup < 0L ? -1 : secondPackedPositionForGroup == 0L ? 0 : 1), 5 - TextUtils.indexOf("", '0', 0), false, "").intern();
        // The modifier mask is cast to byte before 1 is added, so only its low eight bits, read as
        // a signed value, reach the modifier.
        decodedString28 = decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 1).intern();
        decodedString29 = decodeString("", KeyEvent.normalizeMetaState(0)).intern();
        // Thread id 0 asks for the calling thread's priority. Its priority plus 20 is shifted
        // right by 6 and subtracted from 4 to give the rotation.
        decodedString30 = transformString(View.getDefaultSize(0, 0) + 266, 4 - (Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getJumpTapTimeout() >> 16) + 5, true, "").intern();
        long secondElapsedCpuTime = Process.getElapsedCpuTime();
        decodedString31 = transformString(266 - (ViewConfiguration.getJumpTapTimeout() >> 16), 3 - View.MeasureSpec.makeMeasureSpec(0, 0), 6 - (secondElapsedCpuTime < 0L ? -1 : secondElapsedCpuTime == 0L ? 0 : 1), true, "").intern();
        decodedString32 = transformString(TextUtils.lastIndexOf("", '0', 0, 0) + 261, View.getDefaultSize(0, 0) + 2, (ViewConfiguration.getPressedStateDuration() >> 16) + 4, true, "").intern();
        long secondPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Subtracting the sign from -1 gives a modifier of -2, -1 or 0.
        decodedString33 = decodeString("", -1 - (secondPackedPositionForChild < 0L ? -1 : secondPackedPositionForChild == 0L ? 0 : 1)).intern();
        float secondComplexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodedString34 = transformString(268 + Drawable.resolveOpacity(0, 0), 1 - TextUtils.indexOf("", "", 0, 0), 4 + (secondComplexToFraction > 0.0f ? 1 : (secondComplexToFraction == 0.0f ? 0 : -1)), true, "").intern();
        long thirdPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The gid returned for the name is added to 269 to form the offset, and the sign of the
        // packed child position moves the rotation among 8, 9 and 10.
        decodedString35 = transformString(269 + Process.getGidForName(""), 9 + (thirdPackedPositionForChild < 0L ? -1 : thirdPackedPositionForChild == 0L ? 0 : 1), 8 - (Process.myPid() >> 22), true, "").intern();
        decodedString36 = transformString(267 + TextUtils.indexOf("", '0'), 8 - (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 8, true, "").intern();
        decodedString37 = decodeString("", ViewConfiguration.getEdgeSlop() >> 16).intern();
        float secondMinVolume = AudioTrack.getMinVolume();
        decodedString38 = transformString(261 - (secondMinVolume > 0.0f ? 1 : (secondMinVolume == 0.0f ? 0 : -1)), (ViewConfiguration.getEdgeSlop() >> 16) + 1, 13 - View.MeasureSpec.getSize(0), false, "").intern();
        float pointLength = PointF.length(0.0f, 0.0f);
        // The maximum drawing cache size is shifted by 24, keeping only its top byte, and added to
        // 10 to give the length.
        decodedString39 = transformString(256 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), TextUtils.getCapsMode("", 0, 0) + 10, 10 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false, "").intern();
        decodedString40 = decodeString("", ImageFormat.getBitsPerPixel(0) + 1).intern();
        decodedString41 = transformString(254 - TextUtils.indexOf("", '0'), 3 - (Process.myPid() >> 22), 11 - Color.red(0), false, "").intern();
        decodedString42 = transformString(Drawable.resolveOpacity(0, 0) + 258, TextUtils.getCapsMode("", 0, 0) + 4, 11 - TextUtils.indexOf("", "", 0, 0), false, "").intern();
        decodedString43 = decodeString("", ImageFormat.getBitsPerPixel(0) + 1).intern();
        long fourthPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString44 = transformString(258 - Process.getGidForName(""), TextUtils.getCapsMode("", 0, 0) + 2, 14 + (fourthPackedPositionForChild < 0L ? -1 : fourthPackedPositionForChild == 0L ? 0 : 1), false, "").intern();
        // Process.myTid is the calling thread's id, so this offset depends on which thread loads
        // the class.
        decodedString45 = transformString(257 - (Process.myTid() >> 22), TextUtils.indexOf("", "", 0, 0) + 5, 15 + (byte) KeyEvent.getModifierMetaStateMask(), false, "").intern();
        decodedString46 = decodeString("", Process.myPid() >> 22).intern();
        decodedString47 = decodeString("", Color.green(0)).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        decodedString48 = decodeString("", complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)).intern();
        float thirdMinVolume = AudioTrack.getMinVolume();
        // Negating the byte-cast modifier mask gives the rotation; transformString skips rotation
        // when that value is zero or negative.
        decodedString49 = transformString(TextUtils.indexOf("", '0') + 273, -(byte) KeyEvent.getModifierMetaStateMask(), (thirdMinVolume > 0.0f ? 1 : (thirdMinVolume == 0.0f ? 0 : -1)) + 3, true, "").intern();
        decodedString50 = transformString(270 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.blue(0) + 3, Process.getGidForName("") + 4, true, "").intern();
        decodedString51 = transformString(261 - (KeyEvent.getMaxKeyCode() >> 16), 3 - (ViewConfiguration.getTapTimeout() >> 16), 14 - View.resolveSizeAndState(0, 0, 0), true, "").intern();
        decodedString52 = transformString(259 - View.MeasureSpec.getMode(0), TextUtils.getCapsMode("", 0, 0) + 5, View.getDefaultSize(0, 0) + 8, false, "").intern();
        decodedString53 = transformString((Process.myTid() >> 22) + 271, 3 - (Process.myPid() >> 22), 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, "").intern();
        decodedString54 = decodeString("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern();
        float secondComplexToFloat = TypedValue.complexToFloat(0);
        float thirdComplexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decodedString55 = transformString(267 - (secondComplexToFloat > 0.0f ? 1 : (secondComplexToFloat == 0.0f ? 0 : -1)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4, 4 - (thirdComplexToFraction > 0.0f ? 1 : (thirdComplexToFraction == 0.0f ? 0 : -1)), false, "").intern();
        // offsetBase still holds 0 here, so counter is 91 and guardIndex becomes 91 % 128, which
        // is 91.
        int counter = offsetBase + 91;
        guardIndex = counter % 128;
        int parity = counter % 2;
    }

    // XORs the shuffled chars with the seed and the four-char header, then drops the header.
    private static String decodeString(String source, int modifier) {
        // A null source yields a null array, which is handed to CharShuffler.shuffle as is.
        char[] charArray = source != null ? source.toCharArray() : null;
        // CharShuffler.decodeCount and shuffleIndex are static and hold the loop state, so the
        // lock stops two concurrent decodes from moving each other's counters.
        synchronized (CharShuffler.lock) {
            // The loop below edits the returned array in place. Its first four chars act as a
            // header and are only read, never changed.
            char[] shuffle = CharShuffler.shuffle(seedValue, charArray, modifier);
            // Starting at 4 skips the header; indexes 0 to 3 are read only through decodeCount %
            // 4.
            CharShuffler.decodeCount = 4;
            while (CharShuffler.decodeCount < shuffle.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                // Trace: at index 4, shuffleIndex is 0, so the seed term is 0 and the char is
                // XORed only with header char 0. At index 5 it is XORed with the low 32 bits of
                // seedValue times 1 and with header char 1. The char cast keeps the low 16 bits.
                // At index 8 the header cycles back to char 0.
                shuffle[CharShuffler.decodeCount] = (char) (shuffle[CharShuffler.decodeCount] ^ ((int) (seedValue * CharShuffler.shuffleIndex)) ^ shuffle[CharShuffler.decodeCount % 4]);
                CharShuffler.decodeCount++;
            }
            // The header is dropped, so the result is four chars shorter than the shuffled array.
            return new String(shuffle, 4, shuffle.length - 4);
        }
    }

    // Shifts each char, rotates the result left by the given amount and optionally reverses it.
    private static String transformString(int charOffset, int rotation, int length, boolean reverse, String source) {
        // source must hold at least length chars, because the loop reads charArray[0] through
        // charArray[length - 1].
        char[] charArray = source != null ? source.toCharArray() : null;
        // SyncState.activeCount, errorCount and pendingCount are static and hold the loop state,
        // so the whole transform runs under SyncState.LOCK and concurrent callers cannot share
        // them mid-run.
        synchronized (SyncState.LOCK) {
            char[] cArr = new char[length];
            SyncState.activeCount = 0;
            while (SyncState.activeCount < length) {
                SyncState.errorCount = charArray[SyncState.activeCount];
                // Together with the next step, this adds charOffset minus xorKey to each char,
                // wrapped to 16 bits by the char cast. For example, with xorKey 160 and an offset
                // of 161, 'a' becomes 'b'.
                cArr[SyncState.activeCount] = (char) (charOffset + SyncState.errorCount);
                cArr[SyncState.activeCount] = (char) (cArr[SyncState.activeCount] - xorKey);
                SyncState.activeCount++;
            }
            // A rotation of 0 or below leaves the order unchanged. rotation must not exceed
            // length, or System.arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                SyncState.pendingCount = rotation;
                char[] cArr2 = new char[length];
                // The copy keeps the shifted chars intact while cArr is overwritten by the two
                // copies below.
                System.arraycopy(cArr, 0, cArr2, 0, length);
                // The first rotation chars move to the end and the rest shift to the front: with
                // length 5, rotation 2 and chars abcde, the two copies give cdeab.
                System.arraycopy(cArr2, 0, cArr, length - SyncState.pendingCount, SyncState.pendingCount);
                System.arraycopy(cArr2, SyncState.pendingCount, cArr, 0, length - SyncState.pendingCount);
            }
            // Reversal runs after the rotation, so abcde with rotation 2 and reverse set ends as
            // baedc.
            if (reverse) {
                char[] cArr3 = new char[length];
                SyncState.activeCount = 0;
                while (SyncState.activeCount < length) {
                    cArr3[SyncState.activeCount] = (char) cArr[(length - SyncState.activeCount) - 1];
                    SyncState.activeCount++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    /**
     * Sets the seed and key read by decodeString and transformString; the static block calls it
     * before any decode.
     */
    static void initStatics() {
        seedValue = -1382021811606257592L;
        xorKey = 160;
    }
}
