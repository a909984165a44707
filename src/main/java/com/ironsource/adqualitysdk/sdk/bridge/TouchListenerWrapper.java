/*
 * Wraps a View touch listener so that each touch event is passed to a TouchCallback and then to
 * the wrapped listener held by ListenerHolder. If the callback throws, the Throwable is sent to
 * ErrorReporter with two strings built by decode and is not rethrown. When a listener is wrapped,
 * its result becomes the return value of onTouch. decode rebuilds a string one character at a time
 * from encodedBytes or encodedShorts, under the shared DecodeRegisters lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class TouchListenerWrapper extends ListenerHolder<View.OnTouchListener> implements View.OnTouchListener {
    /**
     * The three offsets are added to decode's arguments for length, data index and first
     * character. The call sites pass those arguments already shifted by the offsets' negatives.
     */
    private static int lengthOffset = 98;
    private static short[] encodedShorts;
    private static int indexOffset = 1860144240;
    private static byte[] encodedBytes = {};
    private static int charOffset = 276094556;
    // Counters that only drive the opaque branch predicates
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Sees every touch before the wrapped listener. It is set only by the constructor.
     */
    private TouchCallback handler;
    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchCallback touch) {
        super(onTouchListener);
        handler = touch;
    }

    // Decodes a string by walking the encoded data backwards, each step adding the xor-ed delta to the previous char
    private static String decode(int i, byte b, short s, int i2, int i3) {
        StringBuilder stringBuilder;
        String stringBuilder3;
        // Position, key and previous character are static fields of DecodeRegisters, so the lock
        // must be held for the whole string.
        synchronized (DecodeRegisters.lock) {
            stringBuilder = new StringBuilder();
            int i5 = lengthOffset;
            // The character count is i plus lengthOffset. With lengthOffset 98, i=-90 yields 8
            // characters.
            int i6 = i + i5;
            // A count of exactly -1 means the real count is stored in the data at indexOffset +
            // i3, plus lengthOffset, and the start position moves one entry further.
            boolean z = i6 == -1;
            if (z) {
                if (encodedBytes != null) {
                    i6 = (byte) (encodedBytes[indexOffset + i3] + i5);
                } else {
                    i6 = (short) (encodedShorts[indexOffset + i3] + i5);
                }
            }
            // A zero or negative count returns an empty string.
            if (i6 > 0) {
                // Reading starts at the end of the run and moves backward. For a count of 3, the
                // reads hit indexOffset + i3 + 1 and then indexOffset + i3.
                DecodeRegisters.position = i3 + i6 - 2 + indexOffset + (z ? 1 : 0);
                DecodeRegisters.key = b;
                // The first character comes straight from i2 + charOffset rather than from the
                // data.
                DecodeRegisters.current = (char) (i2 + charOffset);
                stringBuilder.append(DecodeRegisters.current);
                DecodeRegisters.previous = DecodeRegisters.current;
                DecodeRegisters.count = 1;
                while (DecodeRegisters.count < i6) {
                    // Each later character is the previous one plus ((entry + s) xor b). The
                    // addition wraps in byte or short width, and encodedBytes is used whenever it
                    // is non-null.
                    if (encodedBytes != null) {
                        byte b2 = encodedBytes[DecodeRegisters.position--];
                        DecodeRegisters.current = (char) (DecodeRegisters.previous + ((byte) (b2 + s) ^ DecodeRegisters.key));
                    } else {
                        short s2 = encodedShorts[DecodeRegisters.position--];
                        DecodeRegisters.current = (char) (DecodeRegisters.previous + ((short) (s2 + s) ^ DecodeRegisters.key));
                    }
                    stringBuilder.append(DecodeRegisters.current);
                    DecodeRegisters.previous = DecodeRegisters.current;
                    DecodeRegisters.count++;
                }
            }
            stringBuilder3 = stringBuilder.toString();
        }
        return stringBuilder3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = branchSeed + 41;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 89 : 68;
        try {
            if (i1 == 89) {
                handler.handleTouch(this, view, motionEvent);
                throw null;
            }
            handler.handleTouch(this, view, motionEvent);
        } catch (Throwable th) {
            String s = decode(-74 - View.MeasureSpec.getSize(0),
                    (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 115),
                    (short) (-53 - View.combineMeasuredStates(0, 0)), View.MeasureSpec.getSize(0) - 276094477,
                    ExpandableListView.getPackedPositionGroup(0L) - 1860144240).intern();
            int i2 = TextUtils.indexOf("", "", 0) - 70;
            byte b = (byte) (18 - (byte) KeyEvent.getModifierMetaStateMask());
            short s1 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 81);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(s, decode(i2, b, s1,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 276094486,
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1860144218).intern(), th,
                    false);
        }
        // The callback's boolean is discarded, and the wrapped listener's answer is returned
        // instead.
        if (getListener() != null) {
            return getListener().onTouch(view, motionEvent);
        }
        int i2 = branchState + 109;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return false;
        }
        throw null;
    }

    /**
     * Implemented by the installer of the wrapper. It receives the wrapper, the touched view and
     * the event.
     */
    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View v, MotionEvent event);
    }
}
