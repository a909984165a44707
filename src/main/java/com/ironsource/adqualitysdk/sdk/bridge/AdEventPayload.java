/*
 * Holds the data for one ad event: a placement id, an impression URL, a tracking URL, a session,
 * an ordered list of distinct URLs, and a separate extras JSON object. invoke is the single entry
 * point: it maps a command name to an action number and then calls the matching private getter or
 * setter. Values come back as the method result, and setters return null. toJson builds a snapshot
 * of the whole payload, and hasContent reports whether any core field is set. The static counters
 * and the two string decoders are shared by every instance, and the decoders serialize their work
 * on the lock objects of DecodeState and ShiftCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEventPayload extends ArgReader implements CommandHandler {
    // Obfuscation counters; the parity of their sums selects the trap branches below.
    private static int stepIndex = 0;
    /**
     * Partner of stepIndex. Every assignment to either counter is reduced modulo 128, so both stay
     * in 0..127. They are static and updated without synchronization, so concurrent instances
     * interleave their updates.
     */
    private static int stepCounter = 1;
    /**
     * xorKey, xorShift and xorMask are XORed into every output char of decryptWithKey. Because
     * xorMask is a long, the XOR is done in long arithmetic and then narrowed back to char.
     */
    private static char xorKey = '\u35c7';
    private static int xorShift = 0;
    private static long xorMask = 0;
    /**
     * Subtracted from every char that unscramble produces, after keyLength has been added.
     */
    private static int cipherShift = 0;
    private String placementId;
    private String impressionUrl;
    private String trackingUrl;
    /**
     * Kept apart from the plain fields: the put and read helpers touch only this object. toJson
     * embeds it as one serialized string, not as a nested object.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Assigned only through setSession, from Session.of on an integer argument. toJson reads its
     * id only when a placement id is also present.
     */
    private Session session;
    /**
     * Insertion-ordered and free of duplicates and empty entries, but only while every write goes
     * through addUrl.
     */
    private final List<String> uniqueUrls = new ArrayList<>();

    /**
     * Action 2 calls this twice, once for the null check and once to read the id.
     */
    private Session getSession() {
        int index = stepIndex;
        stepCounter = (index + 109) % 128;
        Session session = this.session;
        int next = index + 67;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            return session;
        }
        throw null;
    }

    private void setSession(Session session) {
        int index = stepIndex;
        stepCounter = (index + 73) % 128;
        this.session = session;
        stepCounter = (index + 57) % 128;
    }

    /**
     * Appends url unless TextUtils.isEmpty rejects it (null or zero length) or an equal string is
     * already stored. For example, adding "a", "b", "a" and "" in turn leaves [a, b]. The contains
     * check scans the list, so each add costs time in proportion to the list size.
     */
    private void addUrl(String url) {
        stepIndex = (stepCounter + 93) % 128;
        if (!TextUtils.isEmpty(url) && !this.uniqueUrls.contains(url)) {
            stepIndex = (stepCounter + 63) % 128;
            this.uniqueUrls.add(url);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it directly skips the empty and
     * duplicate checks in addUrl.
     */
    private List<String> getUniqueUrls() {
        int i = stepCounter + 107;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 42 / 0;
        }
        return this.uniqueUrls;
    }

    /**
     * Routes every element through addUrl so that the same filtering applies. A null list throws
     * NullPointerException at iterator(). The list arrives from the raw List.class argument in
     * invoke, so a non-String element fails with ClassCastException when it is handed to addUrl.
     */
    private void addUrls(List<String> urls) {
        stepCounter = (stepIndex + 101) % 128;
        Iterator<String> iterator = urls.iterator();
        stepIndex = (stepCounter + 49) % 128;
        while (iterator.hasNext()) {
            addUrl(iterator.next());
        }
    }

    private String getPlacementId() {
        int index = stepIndex;
        stepCounter = (index + 119) % 128;
        String str = this.placementId;
        stepCounter = (index + 103) % 128;
        return str;
    }

    private void setPlacementId(String placementId) {
        int i = stepCounter + 89;
        stepIndex = i % 128;
        this.placementId = placementId;
        int next = stepIndex + 11;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    private String getImpressionUrl() {
        int index = stepIndex;
        int i = index + 3;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int trap = 25 / 0;
        }
        String str = this.impressionUrl;
        int next = index + 125;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 25 / 0;
        }
        return str;
    }

    private void setImpressionUrl(String impressionUrl) {
        int counter = stepCounter;
        stepIndex = (counter + 33) % 128;
        this.impressionUrl = impressionUrl;
        stepIndex = (counter + 47) % 128;
    }

    private String getTrackingUrl() {
        int i = stepCounter + 79;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            return this.trackingUrl;
        }
        throw null;
    }

    private void setTrackingUrl(String trackingUrl) {
        int i = stepCounter + 97;
        stepIndex = i % 128;
        this.trackingUrl = trackingUrl;
        stepCounter = (stepIndex + 63) % 128;
    }

    /**
     * Returns the live extras object, so changes a caller makes to it show up in later reads and
     * in toJson.
     */
    private JSONObject getExtras() {
        int i = stepIndex + 37;
        stepCounter = i % 128;
        JSONObject json = this.extras;
        int next = stepCounter + 113;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            return json;
        }
        throw null;
    }

    /**
     * Reads from extras, not from the placementId field. These are two separate stores that the
     * code never syncs. optString yields an empty string when the key is absent.
     */
    private String readPlacementIdExtra() {
        int i = stepCounter + 37;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            return this.extras.optString(Defs.PLACEMENT_ID_KEY);
        }
        this.extras.optString(Defs.PLACEMENT_ID_KEY);
        throw null;
    }

    /**
     * Writes the value into extras under the placement-id key. With org.json, putting a null value
     * removes any existing mapping for the key. A JSONException is swallowed, and the method
     * returns early.
     */
    private void putPlacementId(String placementId) {
        int i = stepIndex + 55;
        stepCounter = i % 128;
        JSONObject json = this.extras;
        try {
            json.put(Defs.PLACEMENT_ID_KEY, placementId);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            int trap = 13 / 0;
        }
    }

    private String readImpressionUrlExtra() {
        stepIndex = (stepCounter + 83) % 128;
        String str = this.extras.optString(Defs.IMPRESSION_URL_KEY);
        int next = stepCounter + 79;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            return str;
        }
        throw null;
    }

    private void putImpressionUrl(String impressionUrl) {
        int i = stepIndex + 29;
        stepCounter = i % 128;
        JSONObject json = this.extras;
        try {
            json.put(Defs.IMPRESSION_URL_KEY, impressionUrl);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            int trap = 82 / 0;
        }
        int next = stepIndex + 31;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Declared to return Object, but the value is always the String from optString, which is empty
     * when the key is missing.
     */
    private Object readTrackingUrlExtra() {
        stepIndex = (stepCounter + 87) % 128;
        String optString = this.extras.optString(Defs.TRACKING_URL_KEY);
        stepCounter = (stepIndex + 77) % 128;
        return optString;
    }

    private void putTrackingUrl(String trackingUrl) {
        stepIndex = (stepCounter + 119) % 128;
        JSONObject json = this.extras;
        try {
            json.put(Defs.TRACKING_URL_KEY, trackingUrl);
        } catch (JSONException e) {
            return;
        }
        int next = stepCounter + 103;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * The URLs entry in extras holds a single string. It is independent of the uniqueUrls list
     * that addUrl maintains.
     */
    private String readUrlsExtra() {
        int i = stepCounter + 99;
        stepIndex = i % 128;
        String optString = this.extras.optString(Defs.URLS_KEY);
        if (i % 2 != 0) {
            int trap = 15 / 0;
        }
        return optString;
    }

    /**
     * Stores the argument as a plain string under the URLs key. Nothing here parses it or merges
     * it into uniqueUrls.
     */
    private void putUrlsExtra(String urls) {
        stepIndex = (stepCounter + 39) % 128;
        JSONObject json = this.extras;
        try {
            json.put(Defs.URLS_KEY, urls);
        } catch (JSONException e) {
            return;
        }
        int next = stepCounter + 91;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Returns a boxed Boolean. It is true when placementId, impressionUrl or trackingUrl is
     * non-empty, or when uniqueUrls has at least one entry. Extras and session are ignored. For
     * example, if all three strings are null and the list is [x], the result is true; if
     * placementId is "" and nothing else is set, the result is false.
     */
    private Object hasContent() {
        boolean nonEmpty = false;
        if (TextUtils.isEmpty(this.placementId) && TextUtils.isEmpty(this.impressionUrl)) {
            stepCounter = (stepIndex + 5) % 128;
            if (TextUtils.isEmpty(this.trackingUrl)) {
                stepCounter = (stepIndex + 71) % 128;
                if (this.uniqueUrls.size() > 0) {
                    nonEmpty = true;
                }
            } else {
                nonEmpty = true;
            }
        } else {
            nonEmpty = true;
        }
        return nonEmpty;
    }

    /**
     * Builds a fresh object on each call. putOpt skips null values, so unset fields leave no key
     * at all, while empty strings are still written.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            String placementId = this.placementId;
            json.putOpt(Defs.PLACEMENT_ID_KEY, placementId);
            // The session id is written only when placementId is non-null (an empty string still
            // counts) and a session exists. A session without a placement id is therefore left
            // out.
            if (placementId != null && this.session != null) {
                json.putOpt(Defs.SESSION_ID_KEY, this.session.getId());
            }
            json.putOpt(Defs.IMPRESSION_URL_KEY, this.impressionUrl);
            json.putOpt(Defs.TRACKING_URL_KEY, this.trackingUrl);
            if (this.uniqueUrls.size() > 0) {
                // The list is copied into a JSONArray at call time, so later addUrl calls do not
                // change this snapshot.
                json.putOpt(Defs.URLS_KEY, new JSONArray(this.uniqueUrls));
                stepCounter = (stepIndex + 45) % 128;
            }
            if (this.extras.length() > 0) {
                stepIndex = (stepCounter + 61) % 128;
                // Extras go in as their toString text, so a consumer must parse this value a
                // second time to get at the keys inside it.
                json.putOpt(Defs.EXTRA_KEY, this.extras.toString());
            }
        } catch (JSONException e) {
            // return whatever has been collected so far
        }
        return json;
    }

    /**
     * Dispatch happens in two stages. The first switch turns the name into an action number, and
     * the second runs that action. Getters return their value; setters break out and return null.
     * An unknown name gives action -1, which reaches default and returns null. Arguments are read
     * positionally from list through getArg.
     */
    @Override
    public final Object invoke(String name, List<Object> list, CallContext callContext) {
        int action;
        // The hash only narrows the choice. Each case then confirms with equals against a decoded
        // string, so a different name that happens to share a hash falls through to -1.
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decryptWithKey("", TextUtils.indexOf("", '0') + 723261315,
                        (char) (TextUtils.indexOf("", "", 0, 0) + 34493), "",
                        "").intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptWithKey("",
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) KeyEvent.keyCodeFromString(""), "",
                        "").intern())) {
                    stepIndex = (stepCounter + 49) % 128;
                    action = 9;
                    break;
                }
                action = -1;
                break;
            }
            case -1700761801:
                // The decoder arguments are computed from platform calls with fixed inputs. For
                // example, Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so the second
                // argument here works out to 3.
                if (name.equals(unscramble(ImageFormat.getBitsPerPixel(0) + 103, Color.rgb(0, 0, 0) + 16777219,
                        10 - ExpandableListView.getPackedPositionGroup(0L), false,
                        "").intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptWithKey("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 889745044,
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37668), "",
                        "").intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            }
            case -1296571754: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(unscramble((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 103,
                        TextUtils.indexOf("", '0', 0) + 16, View.combineMeasuredStates(0, 0) + 17, true,
                        "").intern())) {
                    int next = stepCounter + 93;
                    stepIndex = next % 128;
                    // The action depends on the parity of stepCounter + 93. An even sum selects
                    // 16, which stores the tracking URL in extras. An odd sum selects 102, which
                    // no case of the second switch handles, so the call returns null.
                    action = next % 2 != 0 ? 102 : 16;
                    break;
                }
                action = -1;
                break;
            }
            case -1247838300:
                if (name.equals(unscramble(android.os.Process.getGidForName("") + 105, TextUtils.lastIndexOf("", '0') + 13,
                        23 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true,
                        "").intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(unscramble((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 102,
                        ExpandableListView.getPackedPositionType(0L) + 7,
                        15 - (ViewConfiguration.getTouchSlop() >> 8), false,
                        "").intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            }
            case -1091371232: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(unscramble(104 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        1 - TextUtils.indexOf("", "", 0, 0), 13 - Color.red(0), true,
                        "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            }
            case -869156349: {
                int size = View.MeasureSpec.getSize(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decryptWithKey("", size,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "",
                        "").intern())) {
                    stepIndex = (stepCounter + 1) % 128;
                    action = 21;
                    break;
                }
                action = -1;
                break;
            }
            case -772930430:
                if (name.equals(unscramble((ViewConfiguration.getTapTimeout() >> 16) + 103,
                        15 - (ViewConfiguration.getFadingEdgeLength() >> 16), 18 - ImageFormat.getBitsPerPixel(0),
                        false,
                        "").intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decryptWithKey("",
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) (android.os.Process.getGidForName("") + 50730), "",
                        "").intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            }
            case -356418934: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decryptWithKey("",
                        2006648893 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (30519 - ExpandableListView.getPackedPositionChild(0L)), "",
                        "").intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            }
            case -140869031:
                if (!name.equals(decryptWithKey("", Color.blue(0),
                        (char) (1273 - TextUtils.indexOf("", '0', 0)), "",
                        "").intern())) {
                    action = -1;
                    break;
                }
                stepCounter = (stepIndex + 51) % 128;
                action = 17;
                break;
            case 205499235: {
                int keyOffset = 102 - ImageFormat.getBitsPerPixel(0);
                int shift = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(unscramble(keyOffset, shift, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21, false,
                        "").intern())) {
                    int next = stepIndex + 101;
                    stepCounter = next % 128;
                    // Here an even stepIndex + 101 gives 22 and an odd sum gives 12. Case
                    // 770797430 below likewise picks 5 or 2 by parity, so which setter or getter
                    // runs can vary from call to call.
                    action = next % 2 == 0 ? 22 : 12;
                    break;
                }
                action = -1;
                break;
            }
            case 236043435: {
                int keyOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 103;
                int shift = (android.os.Process.myTid() >> 22) + 1;
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(unscramble(keyOffset, shift, 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), true,
                        "").intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            }
            case 770797430:
                if (name.equals(unscramble(TextUtils.indexOf("", "") + 103, (android.os.Process.myPid() >> 22) + 15,
                        19 - TextUtils.getCapsMode("", 0, 0), false,
                        "").intern())) {
                    int next = stepIndex + 55;
                    stepCounter = next % 128;
                    if (next % 2 == 0) {
                        action = 5;
                        break;
                    }
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621:
                if (!name.equals(unscramble(104 - Color.red(0), 6 - ImageFormat.getBitsPerPixel(0),
                        18 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true,
                        "").intern())) {
                    action = -1;
                    break;
                }
                action = 18;
                break;
            case 1308044955:
                if (name.equals(decryptWithKey("", Color.green(0) - 516461133,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "",
                        "").intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (name.equals(decryptWithKey("",
                        2121723626 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8), "",
                        "").intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979: {
                float length = PointF.length(0.0F, 0.0F);
                if (!name.equals(decryptWithKey("",
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 597616703,
                        (char) (AndroidCharacter.getMirror('0') + 18789), "",
                        "").intern())) {
                    action = -1;
                    break;
                }
                action = 20;
                stepCounter = (stepIndex + 41) % 128;
                break;
            }
            case 1964255575:
                if (name.equals(unscramble(103 - KeyEvent.getDeadChar(0, 0),
                        4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 21 - View.MeasureSpec.getMode(0),
                        true,
                        "").intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                if (name.equals(unscramble(TextUtils.indexOf("", "", 0, 0) + 104, 3 - ImageFormat.getBitsPerPixel(0),
                        Color.green(0) + 16, true,
                        "").intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Actions 0 to 10 act on the plain fields and the URL list, 11 to 18 read or write extras,
        // and 19 to 21 return extras, the content check and the snapshot.
        switch (action) {
            case 0:
                return getPlacementId();
            case 1:
                setPlacementId(getArg(list, 0, String.class));
                break;
            case 2:
                if (getSession() != null) {
                    return getSession().getId();
                }
                return null;
            case 3:
                // getArg returns an Integer that is unboxed here, so a null argument throws
                // NullPointerException before Session.of is reached.
                setSession(Session.of(getArg(list, 0, Integer.class).intValue()));
                break;
            case 4:
                return getImpressionUrl();
            case 5:
                setImpressionUrl(getArg(list, 0, String.class));
                break;
            case 6:
                return getTrackingUrl();
            case 7:
                setTrackingUrl(getArg(list, 0, String.class));
                break;
            case 8:
                return getUniqueUrls();
            case 9:
                addUrl(getArg(list, 0, String.class));
                break;
            case 10:
                addUrls(getArg(list, 0, List.class));
                // This counter update runs only after every URL has been added, so an exception
                // from addUrls skips it.
                stepCounter = (stepIndex + 35) % 128;
                break;
            case 11:
                return readPlacementIdExtra();
            case 12:
                putPlacementId(getArg(list, 0, String.class));
                break;
            case 13:
                return readImpressionUrlExtra();
            case 14:
                putImpressionUrl(getArg(list, 0, String.class));
                break;
            case 15:
                return readTrackingUrlExtra();
            case 16:
                putTrackingUrl(getArg(list, 0, String.class));
                break;
            case 17:
                return readUrlsExtra();
            case 18:
                putUrlsExtra(getArg(list, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                return hasContent();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string with a rolling four-char state.
    private static String decryptWithKey(String str, int i, char c, String str2, String str3) {
        // Works by clearing four chars of state from the seed, stirring them with the key, and
        // XORing the result into the data chars, one output char per data char. The seed and key
        // must each hold at least four chars, because indexes run modulo 4, and a null argument
        // fails at clone.
        char[] dataChars = str3 != null ? str3.toCharArray() : null;
        char[] keyChars = str2 != null ? str2.toCharArray() : null;
        char[] seedChars = str != null ? str.toCharArray() : null;
        // The loop position is kept in the static DecodeState.index, so this lock is what stops
        // concurrent callers from advancing each other's position.
        synchronized (DecodeState.lock) {
            // State and key are cloned so that the caller's arrays are never mutated. Then c is
            // folded into the first state char and i is added to the third key char.
            char[] state = seedChars.clone();
            char[] key = keyChars.clone();
            state[0] = (char) (c ^ state[0]);
            key[2] += (char) i;
            int length = dataChars.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (true) {
                int pos = DecodeState.index;
                if (pos >= length) {
                    return new String(output);
                }
                int mixIndex = (pos + 2) % 4;
                int stateIndex = (pos + 3) % 4;
                // Each step multiplies one state char by 32718, adds a key char, and keeps the
                // remainder modulo 65535. For example, state 2 and key 5 give 65441, whose
                // remainder is 65441 and whose quotient is 0.
                char mixed = DecodeState.current = (char) (((state[pos % 4] * 32718) + key[mixIndex]) % 65535);
                // The quotient from that same product becomes the next key char, carrying the
                // overflow forward so that later positions depend on earlier ones.
                key[stateIndex] = (char) (((state[stateIndex] * 32718) + key[mixIndex]) / 65535);
                state[stateIndex] = mixed;
                int outPos = DecodeState.index;
                // Output length always equals the data length. Each char combines the data char,
                // the freshly stored state char, and the three static XOR constants.
                output[outPos] = (char) (dataChars[outPos] ^ state[stateIndex] ^ xorMask ^ xorShift ^ xorKey);
                DecodeState.index = outPos + 1;
            }
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars.
    private static String unscramble(int keyLength, int segmentCount, int segmentLength, boolean replaceChars, String scrambledText) {
        // Applies a per-char offset, an optional left rotation and an optional reversal, in that
        // order, and always produces segmentLength chars. scrambledText must hold at least
        // segmentLength chars.
        char[] charArray = scrambledText != null ? scrambledText.toCharArray() : null;
        // Both loops keep their position in static ShiftCipherState fields, so the lock keeps
        // concurrent calls from sharing that position.
        synchronized (ShiftCipherState.lock) {
            char[] output = new char[segmentLength];
            ShiftCipherState.index = 0;
            while (true) {
                int pos = ShiftCipherState.index;
                if (pos >= segmentLength) {
                    break;
                }
                ShiftCipherState.current = charArray[pos];
                // Each char becomes the input char plus keyLength, minus cipherShift on the next
                // step. Arithmetic wraps as char.
                output[ShiftCipherState.index] = (char) (ShiftCipherState.current + keyLength);
                int outPos = ShiftCipherState.index;
                output[outPos] -= cipherShift;
                ShiftCipherState.index = outPos + 1;
            }
            // segmentCount is treated as a left rotation by that many places. For example, "abcde"
            // rotated by 2 becomes "cdeab". A count larger than segmentLength makes arraycopy
            // throw.
            if (segmentCount > 0) {
                ShiftCipherState.shift = segmentCount;
                char[] copy = new char[segmentLength];
                System.arraycopy(output, 0, copy, 0, segmentLength);
                System.arraycopy(copy, 0, output, segmentLength - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(copy, ShiftCipherState.shift, output, 0, segmentLength - ShiftCipherState.shift);
            }
            // When the flag is set, the rotated chars are reversed. Continuing the example,
            // "cdeab" becomes "baedc".
            if (replaceChars) {
                char[] reversed = new char[segmentLength];
                ShiftCipherState.index = 0;
                while (true) {
                    int pos = ShiftCipherState.index;
                    if (pos >= segmentLength) {
                        break;
                    }
                    reversed[pos] = output[(segmentLength - pos) - 1];
                    ShiftCipherState.index = pos + 1;
                }
                output = reversed;
            }
            return new String(output);
        }
    }
}
