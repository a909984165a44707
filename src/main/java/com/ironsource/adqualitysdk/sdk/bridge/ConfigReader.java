package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.widget.ExpandableListView;

import java.util.List;

public final class ConfigReader extends JsonConfigBase {
    private static int flowState;
    private static int flowSeed = 1;
    private static char tableWidth = '\u0002';
    private static char[] charTable = {};

    public ConfigReader(Environment environment) {
        bind(environment);
    }

    private static String decodeString(String str, int length, byte shift) {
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

    public final boolean isEnabled() {
        int i = flowSeed + 61;
        flowState = i % 128;
        boolean optBoolean = getJsonObject()
                .optBoolean(decodeString("", Drawable.resolveOpacity(0, 0) + 4,
                (byte) (102 - ExpandableListView.getPackedPositionType(0L))).intern(), true);
        int i2 = flowSeed + 41;
        flowState = i2 % 128;
        return optBoolean;
    }

    public final List<String> getEntries() {
        int i = flowSeed + 77;
        flowState = i % 128;
        List<String> listEntries;
        if (i % 2 != 0) {
            listEntries = getDelegate().listEntries();
            int fault = 60 / 0;
        } else {
            listEntries = getDelegate().listEntries();
        }
        int i2 = flowState + 69;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int fault = 30 / 0;
            return listEntries;
        }
        return listEntries;
    }

    public final int getCount() {
        int i = flowState + 75;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            int countValue = getDelegate().getCountValue();
            int i2 = flowState + 45;
            flowSeed = i2 % 128;
            return countValue;
        }
        getDelegate().getCountValue();
        throw null;
    }

    public final List<String> getTags() {
        int i = flowSeed + 91;
        flowState = i % 128;
        List<String> listTags = getDelegate().listTags();
        int i2 = flowSeed + 125;
        flowState = i2 % 128;
        return listTags;
    }

    public final boolean isActive() {
        int i = flowState + 111;
        flowSeed = i % 128;
        boolean optBoolean = getJsonObject()
                .optBoolean(decodeString("", ExpandableListView.getPackedPositionType(0L) + 4,
                (byte) (7 - ExpandableListView.getPackedPositionChild(0L))).intern(), true);
        int i2 = flowState + 71;
        flowSeed = i2 % 128;
        return optBoolean;
    }

    public final int getLimit() {
        int i = flowState + 125;
        flowSeed = i % 128;
        int limitValue = getDelegate().getLimitValue();
        int i2 = flowState + 73;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return limitValue;
        }
        throw null;
    }
}
