package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ConfigData {

    private static char semaphore = '\u0005';
    private static int complete = 1;
    private static char[] sequenced = {};
    private static int operable;
    private String gDPR_CONSENT;
    private String gPP_STRING;
    private boolean gPP_ENABLED;
    private String cCPA_STRING;
    private String uSPRIVACY_STRING;

    public ConfigData(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.gDPR_CONSENT = jSONObject.optString(decodeString("", 7 - TextUtils.getCapsMode("", 0, 0), (byte) (Color.rgb(0, 0, 0) + 16777263)).intern());
            this.gPP_STRING = jSONObject.optString(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, (byte) (TextUtils.getTrimmedLength("") + 53)).intern());
            int keyLength = 5 - (ViewConfiguration.getTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            this.cCPA_STRING = jSONObject.optString(decodeString("", keyLength, (byte) (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
            this.uSPRIVACY_STRING = jSONObject.optString(decodeString("", 7 - TextUtils.getTrimmedLength(""), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 20)).intern());
            this.gPP_ENABLED = jSONObject.optBoolean(decodeString("", 10 - TextUtils.getOffsetBefore("", 0), (byte) (Color.green(0) + 88)).intern());
        }
    }

    // Decodes a key by reversing a pairwise substitution over the shared lookup table.
    private static String decodeString(String mystery, int broken, byte soul) {
        char[] clay = mystery != null ? mystery.toCharArray() : null;
        String result;
        synchronized (ExampleCrypter2.locker) {
            char[] table = sequenced;
            char space = semaphore;
            char[] cArr = new char[broken];
            if (broken % 2 != 0) {
                broken--;
                cArr[broken] = (char) (clay[broken] - soul);
            }
            if (broken > 1) {
                ExampleCrypter2.aindex = 0;
                while (ExampleCrypter2.aindex < broken) {
                    ExampleCrypter2.a = clay[ExampleCrypter2.aindex];
                    ExampleCrypter2.b = clay[ExampleCrypter2.aindex + 1];
                    if (ExampleCrypter2.a == ExampleCrypter2.b) {
                        cArr[ExampleCrypter2.aindex] = (char) (ExampleCrypter2.a - soul);
                        cArr[ExampleCrypter2.aindex + 1] = (char) (ExampleCrypter2.b - soul);
                    } else {
                        ExampleCrypter2.row = ExampleCrypter2.a / space;
                        ExampleCrypter2.cell = ExampleCrypter2.a % space;
                        ExampleCrypter2.brow = ExampleCrypter2.b / space;
                        ExampleCrypter2.bcell = ExampleCrypter2.b % space;
                        if (ExampleCrypter2.cell == ExampleCrypter2.bcell) {
                            ExampleCrypter2.row = ((ExampleCrypter2.row + space) - 1) % space;
                            ExampleCrypter2.brow = ((ExampleCrypter2.brow + space) - 1) % space;
                            int first = (space * ExampleCrypter2.row) + ExampleCrypter2.cell;
                            int second = (space * ExampleCrypter2.brow) + ExampleCrypter2.bcell;
                            int index = ExampleCrypter2.aindex;
                            cArr[index] = table[first];
                            cArr[index + 1] = table[second];
                        } else if (ExampleCrypter2.row == ExampleCrypter2.brow) {
                            ExampleCrypter2.cell = ((ExampleCrypter2.cell + space) - 1) % space;
                            ExampleCrypter2.bcell = ((ExampleCrypter2.bcell + space) - 1) % space;
                            int first = (space * ExampleCrypter2.row) + ExampleCrypter2.cell;
                            int second = (space * ExampleCrypter2.brow) + ExampleCrypter2.bcell;
                            int index = ExampleCrypter2.aindex;
                            cArr[index] = table[first];
                            cArr[index + 1] = table[second];
                        } else {
                            int first = (space * ExampleCrypter2.row) + ExampleCrypter2.bcell;
                            int second = (space * ExampleCrypter2.brow) + ExampleCrypter2.cell;
                            int index = ExampleCrypter2.aindex;
                            cArr[index] = table[first];
                            cArr[index + 1] = table[second];
                        }
                    }
                    ExampleCrypter2.aindex += 2;
                }
            }
            result = new String(cArr);
        }
        return result;
    }

    // The getters step the static counters; on the other parity they throw a NullPointerException.
    public final String getGDPR_CONSENT() {
        int i = operable + 57;
        int i2 = i % 128;
        complete = i2;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            String str = this.gDPR_CONSENT;
            i2 += 69;
            operable = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getGPP_STRING() {
        int i = operable;
        int i2 = i + 63;
        complete = i2 % 128;
        int i3 = i2 % 2;
        String str = this.gPP_STRING;
        int i4 = i + 57;
        complete = i4 % 128;
        if ((i4 % 2 == 0 ? 74 : 2) == 2) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isGPP_ENABLED() {
        int i = complete + 87;
        int i2 = operable = i % 128;
        if ((i % 2 != 0 ? 41 : 91) != 41) {
            boolean z = this.gPP_ENABLED;
            int i3 = i2 + 41;
            complete = i3 % 128;
            int i4 = i3 % 2;
            return z;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getCCPA_STRING() {
        int i = complete + 103;
        int i2 = i % 128;
        operable = i2;
        if ((i % 2 != 0 ? 69 : 71) == 71) {
            String str = this.cCPA_STRING;
            i2 += 9;
            complete = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getUSPRIVACY_STRING() {
        int i = complete + 93;
        int i2 = operable = i % 128;
        int i3 = i % 2;
        String str = this.uSPRIVACY_STRING;
        int i4 = i2 + 17;
        complete = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
