/*
 * Builds a read-only ad description from a JSON object. The constructor reads each field under a
 * key produced by the private decrypt routine and passes string values through
 * ValueDecoder.decode. The getters return the stored references as they are. The ad type starts as
 * UNKNOWN and stays so when its field is missing or empty, while extras and keys are read as a
 * JSON object and a string list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfo2 {
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String adId;
    private JSONObject extras;
    private List<String> keys;
    private String sessionId;
    private String token;

    public AdInfo2(JSONObject json) {
        this.adId = ValueDecoder.decode(json.optString(decrypt("", ExpandableListView.getPackedPositionChild(0L) + 1, (char) (View.resolveSizeAndState(0, 0, 0) + 49992), "", "").intern()));
        // The type code is parsed as a decimal integer and mapped with ISAdQualityAdType.fromInt,
        // so a non-numeric value makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        String adTypeCode = ValueDecoder.decode(json.optString(decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 47004), "", "").intern()));
        if (!TextUtils.isEmpty(adTypeCode)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeCode));
        }
        this.extras = json.optJSONObject(decrypt("", android.os.Process.myTid() >> 22, (char) (Color.alpha(0) + 3563), "", "").intern());
        this.keys = JsonUtils.getList(json, decrypt("", ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) View.resolveSizeAndState(0, 0, 0), "", "").intern(), new ArrayList());
        this.sessionId = ValueDecoder.decode(json.optString(decrypt("", 48 - AndroidCharacter.getMirror('0'), (char) Gravity.getAbsoluteGravity(0, 0), "", "").intern()));
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The nested comparison maps the thread time to -1, 0 or 1 by its sign, and that small
        // value is added to the mask character.
        this.token = ValueDecoder.decode(json.optString(decrypt("", indexOf, (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 35168), "", "").intern()));
    }

    public final String getAdId() {
        return this.adId;
    }

    public final ISAdQualityAdType getAdType() {
        return this.adType;
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final List<String> getKeys() {
        return this.keys;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * Runs under DecodeState.lock because the shared static fields row and current serve as loop
     * state. It works on clones of the key and seed, so the caller's strings are untouched. Each
     * step multiplies a key character by 32718 and adds a state character, keeping the remainder
     * mod 65535 as the next key character and the quotient as the next state character. The output
     * has the same length as encrypted.
     */
    private static String decrypt(String key, int shift, char mask, String seed, String encrypted) {
        char[] data = encrypted != null ? encrypted.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] input = (char[]) keyChars.clone();
            char[] state = (char[]) seedChars.clone();
            input[0] = (char) (mask ^ input[0]);
            state[2] += (char) shift;
            int len = data.length;
            char[] result = new char[len];
            DecodeState.row = 0;
            while (DecodeState.row < len) {
                int ahead = (DecodeState.row + 2) % 4;
                int slot = (DecodeState.row + 3) % 4;
                DecodeState.current = (char) ((input[DecodeState.row % 4] * 32718 + state[ahead]) % 65535);
                state[slot] = (char) ((input[slot] * 32718 + state[ahead]) / 65535);
                input[slot] = DecodeState.current;
                // XOR with the long decryptKey widens the expression to long, and the char cast
                // then keeps only its low 16 bits.
                result[DecodeState.row] = (char) (data[DecodeState.row] ^ input[slot] ^ decryptKey ^ sequenceOffset ^ decryptSalt);
                DecodeState.row++;
            }
            return new String(result);
        }
    }

    private static int sequenceOffset;
    private static long decryptKey = 3311927878909137207L;
    private static char decryptSalt;
}
