/*
 * Parses one network entry of a configuration JSON into a name, a title, an enabled flag, a tag
 * list, a list of AdInfo2 items, a map of AppSetting values and a map of Invoker entries. The
 * constructor finds each field under a key rebuilt by decodeString. It hands each array or object
 * to JsonUtils.parseList or parseMap together with the matching factory: StringItemParser,
 * NestedItemFactory, AppSettingFactory or NamedItemFactory. listOrEmpty and mapOrEmpty put a new
 * empty collection in place of a null parse result. NetworkConfigFactory creates one instance per
 * key of a parent JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkConfig {
    /**
     * Grid width for decodeString; this class keeps its own copy, separate from AppSetting's.
     */
    private static char modulus = 4;
    /**
     * Static counters advanced by the helper and getter methods, each kept within 0 to 127 by the
     * mod 128.
     */
    private static int rotationState = 0;
    private static int sequenceIndex = 1;
    /**
     * Lookup table indexed with row * modulus + column by decodeString.
     */
    private static char[] alphabet = {};
    /**
     * The JSON key this entry was found under, after ValueDecoder.decode.
     */
    private String name;
    private String title;
    private boolean enabled = false;
    private List<AdInfo2> items = null;
    private List<String> tags = null;
    private Map<String, AppSetting> settings = null;
    /**
     * Each Invoker carries the networkName given to the constructor, not this entry's own name.
     */
    private Map<String, Invoker> namedItems = null;

    /**
     * networkName is only handed on to NamedItemFactory and is not stored; name is the key of this
     * entry, and networkJson must not be null because its opt methods are called directly.
     */
    public NetworkConfig(String networkName, String name, JSONObject networkJson) {
        this.name = ValueDecoder.decode(name);
        this.title = ValueDecoder.decode(networkJson.optString(decodeString("", (int) (5 - (ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1))), (byte) (KeyEvent.keyCodeFromString("") + 59)).intern()));
        this.enabled = networkJson.optBoolean(decodeString("", (int) (View.MeasureSpec.getSize(0) + 8), (byte) (97 - TextUtils.indexOf("", '0', 0, 0))).intern());
        // Each tag is read with optString and passed through ValueDecoder.decode; a missing array
        // gives a null parse result, which becomes an empty list.
        this.tags = listOrEmpty(JsonUtils.parseList(networkJson.optJSONArray(decodeString("", (int) (7 - Color.green(0)), (byte) (97 - KeyEvent.normalizeMetaState(0))).intern()), new StringItemParser()));
        // Each element of the items array becomes an AdInfo2 through NestedItemFactory.
        this.items = listOrEmpty(JsonUtils.parseList(networkJson.optJSONArray(decodeString("", (int) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5), (byte) (100 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)))).intern()), new NestedItemFactory()));
        // The settings map uses the JSON object's keys, with an AppSetting built from each value.
        this.settings = mapOrEmpty(JsonUtils.parseMap(networkJson.optJSONObject(decodeString("", (int) (6 - ExpandableListView.getPackedPositionType(0L)), (byte) (97 - TextUtils.lastIndexOf("", '0'))).intern()), new AppSettingFactory()));
        // namedItems is keyed like settings, but each value is an Invoker scoped by networkName.
        this.namedItems = mapOrEmpty(JsonUtils.parseMap(networkJson.optJSONObject(decodeString("", (int) (TextUtils.getTrimmedLength("") + 7), (byte) (103 - KeyEvent.getDeadChar(0, 0))).intern()), new NamedItemFactory(networkName)));
    }

    /**
     * Uses the same pair-wise grid decode as AppSetting, but reads this class's own alphabet and
     * modulus while sharing DecodeState2's fields and lock with it.
     */
    private static String decodeString(String input, int index, byte hash) {
        char[] encoded = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (DecodeState2.lock) {
            char[] current = alphabet;
            char currentIsSpace = modulus;
            char[] decoded = new char[index];
            int shuffleIndex = index % 2;
            int index3 = index;
            int decodeIndex = shuffleIndex;
            // An odd length leaves one last character, which is decoded alone by subtracting hash.
            if (decodeIndex != 0) {
                int decodeIndex2 = index - 1;
                int index4 = (encoded[decodeIndex2] - hash) * 1;
                decoded[decodeIndex2] = (char) ((index4 % 1) + (index4 / 1));
                index3 = decodeIndex2;
            }
            if (index3 > 1) {
                DecodeState2.index = 0;
                while (true) {
                    int index5 = DecodeState2.index;
                    if (index5 >= index3) {
                        break;
                    }
                    DecodeState2.charA = encoded[index5];
                    DecodeState2.charB = encoded[DecodeState2.index + 1];
                    // Only pairs of distinct characters go through the grid; equal characters are
                    // each shifted by hash.
                    if (DecodeState2.charA != DecodeState2.charB) {
                        DecodeState2.rowA = DecodeState2.charA / currentIsSpace;
                        DecodeState2.colA = DecodeState2.charA % currentIsSpace;
                        DecodeState2.rowB = DecodeState2.charB / currentIsSpace;
                        DecodeState2.colB = DecodeState2.charB % currentIsSpace;
                        // Same column: both characters step up one row with wraparound, e.g. width
                        // 4 turns codes 5 and 9 into table positions 1 and 5.
                        if (DecodeState2.colA == DecodeState2.colB) {
                            DecodeState2.rowA = ((DecodeState2.rowA + currentIsSpace) - 1) % currentIsSpace;
                            DecodeState2.rowB = ((DecodeState2.rowB + currentIsSpace) - 1) % currentIsSpace;
                            int posA = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colA;
                            int posB = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colB;
                            decoded[DecodeState2.index] = current[posA];
                            decoded[DecodeState2.index + 1] = current[posB];
                        } else if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.colA = ((DecodeState2.colA + currentIsSpace) - 1) % currentIsSpace;
                            DecodeState2.colB = ((DecodeState2.colB + currentIsSpace) - 1) % currentIsSpace;
                            int posA2 = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colA;
                            int posB2 = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colB;
                            decoded[DecodeState2.index] = current[posA2];
                            decoded[DecodeState2.index + 1] = current[posB2];
                        } else {
                            int posA3 = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colB;
                            int posB3 = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colA;
                            decoded[DecodeState2.index] = current[posA3];
                            decoded[DecodeState2.index + 1] = current[posB3];
                        }
                    } else {
                        decoded[DecodeState2.index] = (char) (DecodeState2.charA - hash);
                        decoded[DecodeState2.index + 1] = (char) (DecodeState2.charB - hash);
                    }
                    DecodeState2.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    /**
     * A null rawMap, as when the JSON object is absent, is replaced by a new empty HashMap that
     * callers can add to; a non-null map is handed back as it is.
     */
    private static <K, V> Map<K, V> mapOrEmpty(Map<K, V> rawMap) {
        int i = sequenceIndex + 49;
        rotationState = i % 128;
        int i2 = i % 2;
        if (!(rawMap != null)) {
            return new HashMap();
        }
        int controlState = rotationState + 115;
        sequenceIndex = controlState % 128;
        if (!(controlState % 2 != 0)) {
            int i3 = 59 / 0;
        }
        return rawMap;
    }

    /**
     * A null list, as when the JSON array is absent, becomes a new empty ArrayList; a non-null
     * list is handed back as it is.
     */
    private static <T> List<T> listOrEmpty(List<T> list) {
        if (!(list != null)) {
            ArrayList<T> emptyList = new ArrayList<>();
            int i = rotationState + 15;
            sequenceIndex = i % 128;
            int i2 = i % 2;
            return emptyList;
        }
        int i3 = sequenceIndex + 71;
        rotationState = i3 % 128;
        int i4 = i3 % 2;
        return list;
    }

    /**
     * Gives the decoded key of this entry.
     */
    public final String getName() {
        int i = rotationState + 55;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            String str = this.name;
            int i3 = rotationState + 49;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }
        throw null;
    }

    /**
     * Gives the flag read from networkJson; a missing key leaves it false.
     */
    public final boolean isEnabled() {
        int i = sequenceIndex + 79;
        rotationState = i % 128;
        int i2 = i % 2;
        boolean z = this.enabled;
        int i3 = sequenceIndex + 41;
        rotationState = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    /**
     * Gives the title read with optString and passed through ValueDecoder.decode.
     */
    public final String getTitle() {
        int i = sequenceIndex + 77;
        rotationState = i % 128;
        int i2 = i % 2;
        String str = this.title;
        int i3 = sequenceIndex + 77;
        rotationState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Gives the list built from the items array, or the empty list put in its place.
     */
    public final List<AdInfo2> getItems() {
        int i = sequenceIndex + 35;
        rotationState = i % 128;
        int i2 = i % 2;
        if (!(i2 != 0)) {
            List<AdInfo2> list = this.items;
            int i3 = rotationState;
            int i4 = 103 + i3;
            sequenceIndex = i4 % 128;
            if ((i4 % 2 == 0 ? ' ' : '6') == ' ') {
                throw null;
            }
            return list;
        }
        throw null;
    }

    /**
     * Gives the decoded tag strings in array order.
     */
    public final List<String> getTags() {
        int i = sequenceIndex + 95;
        rotationState = i % 128;
        int i2 = i % 2;
        List<String> list = this.tags;
        int i3 = sequenceIndex + 111;
        rotationState = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return list;
        }
        throw null;
    }

    /**
     * Gives the AppSetting map keyed by the JSON object's keys.
     */
    public final Map<String, AppSetting> getSettings() {
        int i = rotationState + 19;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            return this.settings;
        }
        Map<String, AppSetting> map = this.settings;
        try {
            int i3 = 58 / 0;
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Gives the Invoker map, every entry of which carries the networkName passed at construction.
     */
    public final Map<String, Invoker> getNamedItems() {
        int i = rotationState + 117;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        Map<String, Invoker> map = this.namedItems;
        int i3 = sequenceIndex + 109;
        rotationState = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }
}
