package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringHolder {
    private static char tableWidth;
    private static char[] charTable;
    private static int flowState;
    private static int flowSeed;
    private String prefix = decodeChars("",
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24,
            (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 27)).intern();
    private String tag = decodeChars("",
            ExpandableListView.getPackedPositionGroup(0L) + 22, (byte) (35 - View.MeasureSpec.getMode(0))).intern();
    private String footer = decodeChars("",
            15 - TextUtils.indexOf("", "", 0), (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 121))
            .intern();

    static {
        flowSeed = 1;
        initStatics();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float maxVolume = AudioTrack.getMaxVolume();
        decodeChars("",
                16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (byte) (31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern();
        int i = flowState + 1;
        flowSeed = i % 128;
    }

    private static String decodeChars(String str, int length, byte shift) {
        char[] source = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState2.lock) {
            char[] table = charTable;
            char width = tableWidth;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    DecodeState2.first = source[DecodeState2.index];
                    DecodeState2.second = source[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        out[DecodeState2.index] = (char) (DecodeState2.first - shift);
                        out[DecodeState2.index + 1] = (char) (DecodeState2.second - shift);
                    } else {
                        DecodeState2.rowA = DecodeState2.first / width;
                        DecodeState2.colA = DecodeState2.first % width;
                        DecodeState2.rowB = DecodeState2.second / width;
                        DecodeState2.colB = DecodeState2.second % width;
                        if (DecodeState2.colA == DecodeState2.colB) {
                            DecodeState2.rowA = (DecodeState2.rowA + width) - 1;
                            DecodeState2.rowA %= width;
                            DecodeState2.rowB = (DecodeState2.rowB + width) - 1;
                            DecodeState2.rowB %= width;
                            out[DecodeState2.index] = table[(DecodeState2.rowA * width) + DecodeState2.colA];
                            out[DecodeState2.index + 1] = table[(DecodeState2.rowB * width) + DecodeState2.colB];
                        } else if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.colA = (DecodeState2.colA + width) - 1;
                            DecodeState2.colA %= width;
                            DecodeState2.colB = (DecodeState2.colB + width) - 1;
                            DecodeState2.colB %= width;
                            out[DecodeState2.index] = table[(DecodeState2.rowA * width) + DecodeState2.colA];
                            out[DecodeState2.index + 1] = table[(DecodeState2.rowB * width) + DecodeState2.colB];
                        } else {
                            out[DecodeState2.index] = table[(DecodeState2.rowA * width) + DecodeState2.colB];
                            out[DecodeState2.index + 1] = table[(DecodeState2.rowB * width) + DecodeState2.colA];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    public final String getTag() {
        int i = flowSeed + 65;
        int state = flowState = i % 128;
        String str = this.tag;
        int next = state + 39;
        flowSeed = next % 128;
        return str;
    }

    public final String wrap(String str) {
        StringBuilder builder = new StringBuilder();
        String head = this.prefix;
        if (head == null) {
            head = "";
        } else {
            int i = flowSeed + 73;
            flowState = i % 128;
        }
        StringBuilder joined = builder.append(head)
                .append(decodeChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 1,
                (byte) (TextUtils.indexOf("", "") + 48)).intern());
        if (str != null) {
            int i = flowSeed + 115;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } else {
            str = "";
        }
        return joined.append(str).toString();
    }

    public final String getPrefix() {
        int i = flowSeed + 117;
        flowState = i % 128;
        if (i % 2 == 0) {
            return prefix;
        }
        throw null;
    }

    public final String getFooter() {
        int state = flowState;
        int i = state + 105;
        flowSeed = i % 128;
        String str = this.footer;
        int next = state + 5;
        flowSeed = next % 128;
        return str;
    }

    static void initStatics() {
        tableWidth = '\u0006';
        charTable = new char[]{};
    }
}
