/*
 * Stores five string lists, two optional info states and a free-form JSON object, and exposes them
 * through one command entry point that callers reach by name. invoke first resolves the command
 * name to an action number and then runs the getter, adder or setter for that action. Every adder
 * goes through addUnique, so each list keeps only non-empty, distinct entries in the order they
 * were first added. The string setters write into jsonData, and toJson gathers the lists, the info
 * states and that object into one new JSONObject. Command names are compared against strings
 * produced by decodeString or decodeXorString, which keep their loop state in shared static fields
 * and so run under locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommandHandler, so its state changes only through invoke; every field and helper
 * below is private.
 */
public class JsonPayload extends ArgReader implements CommandHandler
{
    /**
     * Mixed into every character by decodeString, both as the key passed to CharShuffler.shuffle
     * and scaled by each character's position.
     */
    private static long stringKey = 118755160947721499L;
    /**
     * Mixed into every character by decodeXorString; only its low 16 bits survive the cast to
     * char.
     */
    private static long xorKey = -652042494883260316L;

    /**
     * Each of these five lists grows only through addUnique or addAllTo, so it holds no null,
     * empty or repeated entry unless a caller changes the live list returned by its getter.
     */
    private final List<String> rootItems = new ArrayList<String>();
    private final List<String> trackingItems = new ArrayList<String>();
    private final List<String> alertItems = new ArrayList<String>();
    private final List<String> hostItems = new ArrayList<String>();
    private final List<String> extraItems = new ArrayList<String>();

    /**
     * Null until set; the setters ignore null, so once a state is stored it can be replaced but
     * never cleared.
     */
    private InfoState primaryInfo;
    private InfoState secondaryInfo;

    /**
     * Starts as an empty object and takes the string values written by the set*Value methods;
     * setJsonData swaps in a whole new object, which drops any value set before it.
     */
    private JSONObject jsonData = new JSONObject();

    /**
     * Returns the field itself, not a copy, so entries added through the result skip the duplicate
     * and empty checks.
     */
    private List<String> getRootItems() {
        return this.rootItems;
    }

    private void addRootItem(String item) {
        addUnique(item, this.rootItems);
    }

    private void addAllRootItems(List<String> items) {
        addAllTo(items, this.rootItems);
    }

    private List<String> getTrackingItems() {
        return this.trackingItems;
    }

    private void addTrackingItem(String item) {
        addUnique(item, this.trackingItems);
    }

    private void addAllTrackingItems(List<String> items) {
        addAllTo(items, this.trackingItems);
    }

    private List<String> getAlertItems() {
        return this.alertItems;
    }

    private void addAlertItem(String item) {
        addUnique(item, this.alertItems);
    }

    private void addAllAlertItems(List<String> items) {
        addAllTo(items, this.alertItems);
    }

    private List<String> getHostItems() {
        return this.hostItems;
    }

    private void addHostItem(String item) {
        addUnique(item, this.hostItems);
    }

    private void addAllHostItems(List<String> items) {
        addAllTo(items, this.hostItems);
    }

    private List<String> getExtraItems() {
        return this.extraItems;
    }

    private void addExtraItem(String item) {
        addUnique(item, this.extraItems);
    }

    private void addExtraItems(List<String> items) {
        addAllTo(items, this.extraItems);
    }

    /**
     * Membership is tested with List.contains, a linear scan, so adding n items one by one costs
     * about n squared comparisons.
     */
    private static void addUnique(String item, List<String> list) {
        // TextUtils.isEmpty rejects both null and "", and a null list makes the call do nothing
        // rather than throw.
        if (list != null && !TextUtils.isEmpty(item) && !list.contains(item)) {
            list.add(item);
        }
    }

    /**
     * A null source list does nothing; otherwise each element goes through addUnique, so
     * duplicates within the source collapse too, e.g. [a, b, a] added to [b] gives [b, a].
     */
    private static void addAllTo(List<String> items, List<String> list) {
        if (items == null) {
            return;
        }
        for (String item : items) {
            addUnique(item, list);
        }
    }

    private InfoState getPrimaryInfo() {
        return this.primaryInfo;
    }

    /**
     * A null argument keeps the old state, so a code that InfoState.fromCode maps to null leaves
     * this field unchanged.
     */
    private void setPrimaryInfo(InfoState primaryInfo) {
        if (primaryInfo != null) {
            this.primaryInfo = primaryInfo;
        }
    }

    private InfoState getSecondaryInfo() {
        return this.secondaryInfo;
    }

    private void setSecondaryInfo(InfoState secondaryInfo) {
        if (secondaryInfo != null) {
            this.secondaryInfo = secondaryInfo;
        }
    }

    /**
     * optString gives "" when the key is missing, so an unset value and an empty string look the
     * same to callers.
     */
    private String getRootValue() {
        return this.jsonData.optString(StringTable.rootKey);
    }

    /**
     * Putting a null value into an org.json JSONObject removes the key, so passing null clears the
     * entry instead of storing null; any JSONException is swallowed and leaves the object
     * unchanged.
     */
    private void setRootValue(String value) {
        try {
            this.jsonData.put(StringTable.rootKey, value);
        } catch (JSONException ignored) {
        }
    }

    private String getTrackingValue() {
        return this.jsonData.optString(StringTable.trackingKey);
    }

    private void setTrackingValue(String value) {
        try {
            this.jsonData.put(StringTable.trackingKey, value);
        } catch (JSONException ignored) {
        }
    }

    private String getAlertValue() {
        return this.jsonData.optString(StringTable.alertKey);
    }

    private void setAlertValue(String value) {
        try {
            this.jsonData.put(StringTable.alertKey, value);
        } catch (JSONException ignored) {
        }
    }

    private String getHostValue() {
        return this.jsonData.optString(StringTable.hostKey);
    }

    private void setHostValue(String value) {
        try {
            this.jsonData.put(StringTable.hostKey, value);
        } catch (JSONException ignored) {
        }
    }

    private String getExtraValue() {
        return this.jsonData.optString(StringTable.extraKey);
    }

    private void setExtraValue(String value) {
        try {
            this.jsonData.put(StringTable.extraKey, value);
        } catch (JSONException ignored) {
        }
    }

    private String getTitleValue() {
        return this.jsonData.optString(StringTable.titleKey);
    }

    private void setTitleValue(String value) {
        try {
            this.jsonData.put(StringTable.titleKey, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the live object, so a caller's edits show up in later reads and in toJson.
     */
    private JSONObject getJsonData() {
        return this.jsonData;
    }

    /**
     * The result of JsonUtils.wrap replaces jsonData whole; root, tracking, alert, host, extra and
     * title values written earlier are no longer held unless the new object carries them.
     */
    private void setJsonData(JSONObject jsonData) {
        this.jsonData = JsonUtils.wrap(jsonData);
    }

    /**
     * Only the root, tracking and extra lists count here: entries held in the alert or host lists
     * alone still yield false. The result is a boxed Boolean, returned as Object so invoke can
     * hand it back unchanged.
     */
    private Object hasItems() {
        boolean z = true;
        if (this.rootItems.size() > 0 || this.trackingItems.size() > 0 || this.extraItems.size() > 0) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Builds a new object on every call and omits each part that is unset or empty, so state
     * holding nothing yields {}.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // The info states are stored as the objects their getData calls return, not as the
            // state objects themselves.
            if (primaryInfo != null) {
                json.put(StringTable.primaryInfoKey, primaryInfo.getData());
            }
            if (secondaryInfo != null) {
                json.put(StringTable.secondaryInfoKey, secondaryInfo.getData());
            }
            // Each non-empty list becomes a JSONArray built from the live list at this moment,
            // keyed by the same StringTable key its single-value setter writes into jsonData.
            if (this.rootItems.size() > 0) {
                json.put(StringTable.rootKey, new JSONArray(this.rootItems));
            }
            if (this.trackingItems.size() > 0) {
                json.put(StringTable.trackingKey, new JSONArray(this.trackingItems));
            }
            if (this.alertItems.size() > 0) {
                json.put(StringTable.alertKey, new JSONArray(this.alertItems));
            }
            if (this.hostItems.size() > 0) {
                json.put(StringTable.hostKey, new JSONArray(this.hostItems));
            }
            if (this.extraItems.size() > 0) {
                json.put(StringTable.extraKey, new JSONArray(this.extraItems));
            }
            // jsonData is stored as its serialized string, not as a nested object, so a reader
            // must parse that field again to reach the individual values.
            if (jsonData.length() > 0) {
                json.putOpt(StringTable.dataKey, this.jsonData.toString());
            }
        } catch (JSONException ignored) {
        }
        // A JSONException part-way through is swallowed, so the caller gets whatever keys were
        // written before it.
        return json;
    }

    /**
     * Runs CharShuffler.shuffle on the characters with stringKey and i, then unmasks everything
     * after the first four characters and returns only that remainder.
     */
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        // decodeCount and shuffleIndex are static fields shared by every caller, so the whole loop
        // must run under CharShuffler.lock or two threads would corrupt each other's position.
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffle(stringKey, chars, i);
            CharShuffler.decodeCount = 4;
            // The first four chars are the seed; the rest are unmasked against them.
            while (CharShuffler.decodeCount < decoded.length) {
                // shuffleIndex is the position counted from the first character after the
                // four-character seed, so position 4 uses index 0 and position 5 uses index 1.
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int pos = CharShuffler.decodeCount;
                // pos % 4 picks one of the four seed characters in turn, and the long result is
                // cast back to char, keeping only its low 16 bits.
                decoded[pos] = (char) (decoded[pos] ^ decoded[pos % 4] ^ CharShuffler.shuffleIndex * stringKey);
                CharShuffler.decodeCount++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * XORs each character with i times its position and with xorKey, so the character at position
     * 0 is masked by xorKey alone; unlike decodeString, no characters are dropped.
     */
    private static String decodeXorString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        // multiplier and index are shared statics, so the lock keeps concurrent calls from mixing
        // each other's multiplier or loop position.
        synchronized (XorState.lock) {
            XorState.multiplier = i;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                int pos = XorState.index;
                decoded[pos] = (char) (chars[pos] ^ XorState.multiplier * pos ^ xorKey);
                XorState.index++;
            }
            return new String(decoded);
        }
    }

    /**
     * Resolves the command in two stages: the first switch maps the name to an action number, the
     * second runs that action, and any name that matches nothing leaves action at -1 and returns
     * null.
     */
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        // Command names are matched by hash first, then by their decoded string.
        int action = -1;
        // The hash switch cheaply narrows the name to one candidate, and the equals check that
        // follows rejects other names that happen to share the same hash code.
        switch (name.hashCode()) {
            case -1836320845: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The second argument to decodeString here is picked by the sign of the uptime
                // clock, so the string compared against is computed at call time rather than
                // stored.
                if (name.equals(decodeString("", uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern())) {
                    action = 7;
                }
                break;
            }
            case -1833890347:
                // Each case computes its second decode argument from a platform call plus or minus
                // a fixed number, so the expected name exists only as the result of that call.
                if (name.equals(decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern())) {
                    action = 9;
                }
                break;
            case -1803337567:
                if (name.equals(decodeXorString("", -16773857 - Color.rgb(0, 0, 0)).intern())) {
                    action = 27;
                }
                break;
            case -1712168770:
                if (name.equals(decodeXorString("", 8821 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    action = 14;
                }
                break;
            case -1409157227:
                if (name.equals(decodeXorString("", KeyEvent.normalizeMetaState(0) + 55579).intern())) {
                    action = 0;
                }
                break;
            case -1362450249: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString("", scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)).intern())) {
                    action = 33;
                }
                break;
            }
            case -1273813711:
                if (name.equals(decodeXorString("", 1409 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    action = 23;
                }
                break;
            case -1249364341:
                if (name.equals(decodeString("", 1 - TextUtils.getTrimmedLength("")).intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (name.equals(decodeString("", View.getDefaultSize(0, 0) + 1).intern())) {
                    action = 22;
                }
                break;
            case -1190960472:
                if (name.equals(decodeXorString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 50741).intern())) {
                    action = 29;
                }
                break;
            case -1099149698:
                if (name.equals(decodeXorString("", 4783 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    action = 6;
                }
                break;
            case -1091371232:
                if (name.equals(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())) {
                    action = 8;
                }
                break;
            case -1016025794:
                if (name.equals(decodeXorString("", AndroidCharacter.getMirror('0') + 47969).intern())) {
                    action = 10;
                }
                break;
            case -924327250:
                if (name.equals(decodeString("", TextUtils.getOffsetAfter("", 0) + 1).intern())) {
                    action = 12;
                }
                break;
            case -905814529:
                if (name.equals(decodeXorString("", TextUtils.indexOf("", '0', 0) + 62598).intern())) {
                    action = 32;
                }
                break;
            case -890333697:
                if (name.equals(decodeXorString("", 22279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    action = 5;
                }
                break;
            case -887729623:
                if (name.equals(decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    action = 1;
                }
                break;
            case -869156349:
                if (name.equals(decodeXorString("", View.getDefaultSize(0, 0) + 32983).intern())) {
                    action = 34;
                }
                break;
            case -747967915:
                if (name.equals(decodeXorString("", 51257 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    action = 13;
                }
                break;
            case -333660891:
                if (name.equals(decodeXorString("", 37117 - View.resolveSize(0, 0)).intern())) {
                    action = 24;
                }
                break;
            case -259609707:
                if (name.equals(decodeXorString("", View.getDefaultSize(0, 0) + 59863).intern())) {
                    action = 28;
                }
                break;
            case -140869031:
                if (name.equals(decodeXorString("", 14537 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    action = 20;
                }
                break;
            case 20418827:
                if (name.equals(decodeXorString("", 62791 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = 17;
                }
                break;
            case 108267695:
                if (name.equals(decodeString("", 1 - Color.green(0)).intern())) {
                    action = 25;
                }
                break;
            case 177098421:
                if (name.equals(decodeString("", -TextUtils.lastIndexOf("", '0')).intern())) {
                    action = 15;
                }
                break;
            case 213978610: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString("", uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern())) {
                    action = 18;
                }
                break;
            }
            case 779164621:
                if (name.equals(decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern())) {
                    action = 19;
                }
                break;
            case 801466981:
                if (name.equals(decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    action = 11;
                }
                break;
            case 1195083870:
                if (name.equals(decodeXorString("", ExpandableListView.getPackedPositionGroup(0L) + 28387).intern())) {
                    action = 16;
                }
                break;
            case 1323380041:
                if (name.equals(decodeXorString("", 30491 - Color.blue(0)).intern())) {
                    action = 2;
                }
                break;
            case 1340011123:
                if (name.equals(decodeString("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    action = 3;
                }
                break;
            case 1345250484: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeXorString("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 28348).intern())) {
                    action = 30;
                }
                break;
            }
            case 1939710523:
                if (name.equals(decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern())) {
                    action = 26;
                }
                break;
            case 2108820561:
                if (name.equals(decodeXorString("", 16183 - View.getDefaultSize(0, 0)).intern())) {
                    action = 21;
                }
                break;
            case 2109208793:
                if (name.equals(decodeXorString("", 48048 - TextUtils.indexOf("", '0')).intern())) {
                    action = 4;
                }
                break;
            default:
                break;
        }
        // Actions 0 to 6 read the lists and info states, 7 to 16 add to the lists, 17 and 18 set
        // the info states, and 19 to 32 read or write jsonData values; 33 and 34 report on the
        // whole state.
        switch (action) {
            // The list getters return the live lists, so callers see later additions and can
            // change the stored lists directly.
            case 0:
                return getRootItems();
            case 1:
                return getTrackingItems();
            case 2:
                return getExtraItems();
            case 3:
                return getHostItems();
            case 4:
                return getAlertItems();
            case 5:
                // Returns null when no primary state has been stored, otherwise that state's
                // getData result.
                return getPrimaryInfo() != null ? getPrimaryInfo().getData() : null;
            case 6:
                return getSecondaryInfo() != null ? getSecondaryInfo().getData() : null;
            case 7:
                // Each single-item adder reads only argument 0 through ArgReader.getArg;
                // additional arguments are ignored.
                addRootItem(ArgReader.getArg(args, 0, String.class));
                return null;
            case 8:
                // The list-taking adders read argument 0 as a raw List, and addAllTo then treats
                // each element as a String.
                addAllRootItems(ArgReader.getArg(args, 0, List.class));
                return null;
            case 9:
                addTrackingItem(ArgReader.getArg(args, 0, String.class));
                return null;
            case 10:
                addAllTrackingItems(ArgReader.getArg(args, 0, List.class));
                return null;
            case 11:
                addAlertItem(ArgReader.getArg(args, 0, String.class));
                return null;
            case 12:
                addAllAlertItems(ArgReader.getArg(args, 0, List.class));
                return null;
            case 13:
                addHostItem(ArgReader.getArg(args, 0, String.class));
                return null;
            case 14:
                addAllHostItems(ArgReader.getArg(args, 0, List.class));
                return null;
            case 15:
                addExtraItem(ArgReader.getArg(args, 0, String.class));
                return null;
            case 16:
                addExtraItems(ArgReader.getArg(args, 0, List.class));
                return null;
            case 17:
                // The integer argument is unboxed with intValue and mapped by InfoState.fromCode;
                // a null result keeps the current state, as setPrimaryInfo ignores null.
                setPrimaryInfo(InfoState.fromCode(ArgReader.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 18:
                setSecondaryInfo(InfoState.fromCode(ArgReader.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 19:
                // Setters in this range write into jsonData, so their values reach toJson only
                // inside its serialized data string and not under their own top-level keys.
                setRootValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 20:
                // Reads back through optString, so a value never set comes back as "" rather than
                // null.
                return getRootValue();
            case 21:
                setTrackingValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 22:
                return getTrackingValue();
            case 23:
                setExtraValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 24:
                return getExtraValue();
            case 25:
                setHostValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 26:
                return getHostValue();
            case 27:
                setAlertValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 28:
                return getAlertValue();
            case 29:
                return getJsonData();
            case 30:
                // Replaces the whole object, so values stored by cases 19 to 32 before this call
                // are no longer held unless the new object carries them.
                setJsonData(ArgReader.getArg(args, 0, JSONObject.class));
                return null;
            case 31:
                return getTitleValue();
            case 32:
                setTitleValue(ArgReader.getArg(args, 0, String.class));
                return null;
            case 33:
                // The Boolean from hasItems reflects only the root, tracking and extra lists.
                return hasItems();
            case 34:
                // Returns a new snapshot each call; later changes to the lists or jsonData do not
                // alter a JSONObject already returned.
                return toJson();
            default:
                return null;
        }
    }
}
