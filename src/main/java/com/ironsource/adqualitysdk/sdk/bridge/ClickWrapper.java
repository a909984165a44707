/*
 * Wraps a View.OnClickListener so that each click goes first to a ClickCallback and then to the
 * wrapped listener. onClick runs the callback inside a try. Any Throwable from it is reported
 * through ErrorReporter.report with two strings built by decode, and the click still reaches the
 * listener afterwards. decode rebuilds those strings from the static tables while holding the
 * DeltaState lock, keeping its progress in DeltaState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickWrapper extends ListenerHolder<View.OnClickListener> implements View.OnClickListener {
    private static int countBase = 111;
    private static int branchSeed;
    private static short[] shortTable;
    private static int branchCount = 1;
    private static int charBase = -1343709047;
    private static int indexBase = 1173124621;
    private static byte[] byteTable = {};
    private ClickCallback callback;

    public ClickWrapper(View.OnClickListener listener, ClickCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Rebuilds a string by adding XOR-masked deltas read backwards from the table
    private static String decode(int countOffset, byte xorKey, short delta, int firstChar, int indexOffset) {
        String result;
        // The cursor, key, previous char and step counter all live in static DeltaState fields, so
        // the whole rebuild must hold DeltaState.lock or concurrent calls would share one cursor.
        synchronized(DeltaState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int base = countBase;
            int count = countOffset + base;
            boolean lengthFromTable = count == -1;
            if(lengthFromTable) {
                byte[] bytes = ClickWrapper.byteTable;
                if(bytes != null) {
                    // When countOffset + countBase is -1 (for example -112 + 111), the char count
                    // is read from the table entry at indexBase + indexOffset instead.
                    count = (byte)(bytes[indexBase + indexOffset] + base);
                }
                else {
                    count = (short)(shortTable[indexBase + indexOffset] + base);
                }
            }
            // A count of zero or less, including one read from the table, leaves the builder empty
            // and returns an empty string.
            if(count > 0) {
                // The first char uses no table entry, so count - 1 entries are read backwards from
                // here. With P = indexBase + indexOffset and count 3, an inline count reads P+1
                // then P; a table count reads P+2 then P+1, skipping the count entry at P.
                DeltaState.index = indexOffset + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DeltaState.key = xorKey;
                stringBuilder.append(DeltaState.result = (char)(firstChar + charBase));
                DeltaState.previous = DeltaState.result;
                DeltaState.step = 1;
                while(DeltaState.step < count) {
                    byte[] bytes = ClickWrapper.byteTable;
                    if(bytes != null) {
                        byte value = bytes[DeltaState.index--];
                        // Each entry plus delta is narrowed to a byte, XORed with key and added to
                        // the previous char; the sum is narrowed to char, so it wraps modulo
                        // 65536.
                        DeltaState.result = (char)(DeltaState.previous + ((byte)(value + delta) ^ DeltaState.key));
                    }
                    else {
                        short value = shortTable[DeltaState.index--];
                        DeltaState.result = (char)(DeltaState.previous + ((short)(value + delta) ^ DeltaState.key));
                    }
                    stringBuilder.append(DeltaState.result);
                    DeltaState.previous = DeltaState.result;
                    DeltaState.step++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        int next = branchSeed + 51;
        branchCount = next % 128;
        try {
            this.callback.handleClick(this, view);
        }
        catch(Throwable throwable) {
            // Anything the callback throws, including a NullPointerException from a null callback,
            // is reported and swallowed, so it never reaches the caller.
            String tag = ClickWrapper.decode(-112 - TextUtils.indexOf("", ""), (byte) TextUtils.getCapsMode("", 0, 0),
                    (short) View.MeasureSpec.makeMeasureSpec(0, 0),
                    1343709126 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    -1173124621 - View.combineMeasuredStates(0, 0)).intern();
            int countOffset = -112 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte xorKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag,
                    ClickWrapper.decode(countOffset, xorKey, (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    1343709116 - ExpandableListView.getPackedPositionType(0L), View.getDefaultSize(0, 0) - 1173124597)
                    .intern(), throwable, false);
        }
        // A wrapper built with a null listener still runs the callback but forwards nothing.
        if(this.getListener() != null) {
            this.getListener().onClick(view);
            int after = branchSeed + 19;
            branchCount = after % 128;
        }
    }


    // Nested Types
    public interface ClickCallback {
        void handleClick(ClickWrapper wrapper, View view);
    }
}
