/*
 * Wraps a RecordSource and exposes its JSON object as a sortable record. compareTo orders records
 * by a long field read with optLong and breaks ties with a second numeric field read with optInt,
 * while equals compares holder keys instead. Field names come from decryptString, and
 * getStoredValue and setStoredValue decode the same int pair so they address one key. getJson and
 * applyLimit lock the instance, but the static counters are shared by all records without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsRecord implements Comparable {

    // Counters that drive the branch selection of every method.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Round keys for decryptString, which clones this array on each call, so the reversals done
     * while decoding never alter it.
     */
    private static int[] cipherKey = new int[]{};
    private RecordSource holder;
    public SettingsRecord(RecordSource holder) {
        this.holder = holder;

    }

    /**
     * Wraps SdkStrings.retainedKey in a fixed-size list view backed by that array, which
     * applyLimit hands to JsonUtils.applyLimit.
     */
    private static List<String> retainedKeys() {
        branchState = (branchSeed + 101) % 128;
        List list = Arrays.asList(SdkStrings.retainedKey);
        branchSeed = (branchState + 109) % 128;
        if ((branchSeed % 2 == 0 ? 20 : 16) != 16) {
            int i = 23 / 0;
            return list;
        }
        return list;
    }


    /**
     * optInt reads a missing or non-numeric field as 0, so records lacking this field tie with
     * each other on the secondary order.
     */
    private long secondaryOrder() {
        branchSeed = (branchState + 13) % 128;
        JSONObject json;
        String key;


        boolean z = branchSeed % 2 == 0;

        if (z) {
            json = getJson();
            key = decryptString(new int[]{440190219, 1675205485}, 5 % TextUtils.getTrimmedLength(""));
        } else {
            json = getJson();
            key = decryptString(new int[]{440190219, 1675205485}, TextUtils.getTrimmedLength("") + 2);
        }

        return json.optInt(key.intern());
    }

    /**
     * equals relies on this key, so two records wrapping different holders with equal keys count
     * as equal.
     */
    private String getHolderKey() {
        branchState = (branchSeed + 27) % 128;
        if ((branchState % 2 != 0 ? 'X' : 'R') == 'R') {
            return this.holder.getKey();
        }

        this.holder.getKey();
        ((Object) null).hashCode();
        return null;
    }

    private long primaryOrder() {
        branchSeed = (branchState + 63) % 128;

        // KeyEvent.getMaxKeyCode() is far below 65536, so the shift yields 0 and the name is
        // decoded with length 2; optLong returns 0 for an absent field.
        long time = getJson().optLong(decryptString(new int[]{-1647418089, -241130034}, 2 - (KeyEvent.getMaxKeyCode() >> 16)).intern());

        branchSeed = (branchState + 81) % 128;
        if ((branchSeed % 2 == 0 ? '\'' : 'Y') != 'Y') {
            ((Object) null).hashCode();
            return time;
        }

        return time;
    }

    /**
     * Orders ascending by primaryOrder: values 5 and 9 give -1, 9 and 5 give 1, and 7 and 7 hand
     * the decision to compareBySecondary.
     */
    private int compareByPrimary(SettingsRecord settingsRecord) {
        branchState = (branchSeed + 97) % 128;

        long ownOrder;
        long otherOrder;

        if (branchState % 2 != 0) {
            ownOrder = primaryOrder();
            otherOrder = settingsRecord.primaryOrder();
            int i = 93 / 0;
            if (ownOrder < otherOrder) {
                return -1;
            }
        } else {
            ownOrder = primaryOrder();
            otherOrder = settingsRecord.primaryOrder();
            if (ownOrder < otherOrder) {
                return -1;
            }
        }

        if (ownOrder == otherOrder) {
            branchSeed = (branchState + 27) % 128;
            return compareBySecondary(settingsRecord);
        }
        branchState = (branchSeed + 111) % 128;
        return 1;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decryptString(int[] src, int length) {
        // BlockCipher keeps its halves and index in static fields, so the lock stops concurrent
        // decodes from interleaving. Each pair of ints is one block, so src needs an even number
        // of ints because src[i2 + 1] is read for every block.
        synchronized (BlockCipher.lock) {
            char[] buf = new char[4];
            char[] out = new char[src.length << 1];
            int[] key = (int[]) cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int i2 = BlockCipher.index;
                if (i2 < src.length) {
                    buf[0] = (char) (src[i2] >> 16);
                    buf[1] = (char) src[i2];
                    buf[2] = (char) (src[i2 + 1] >> 16);
                    buf[3] = (char) src[i2 + 1];
                    BlockCipher.left = (buf[0] << 16) + buf[1];
                    BlockCipher.right = (buf[2] << 16) + buf[3];
                    // Reversing the key schedule before the rounds and restoring it afterwards
                    // runs the round keys in reverse order, which is how a Feistel network is
                    // undone.
                    BlockCipher.reverseArray(key);
                    for (int i3 = 0; i3 < 16; i3++) {
                        // Each round XORs a round key into the left half, passes it through
                        // BlockCipher.substitute, mixes the result into the right half and then
                        // swaps the halves.
                        BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= key[i3]) ^ BlockCipher.right;
                        int i5 = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = i5;
                    }
                    // Undoing the last swap and then XORing in key[16] and key[17] finishes the
                    // block, whose two halves become four output chars.
                    int i6 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i6;
                    BlockCipher.right ^= key[16];
                    BlockCipher.left ^= key[17];
                    buf[0] = (char) (BlockCipher.left >>> 16);
                    buf[1] = (char) BlockCipher.left;
                    buf[2] = (char) (BlockCipher.right >>> 16);
                    buf[3] = (char) BlockCipher.right;
                    BlockCipher.reverseArray(key);
                    out[BlockCipher.index << 1] = buf[0];
                    out[(BlockCipher.index << 1) + 1] = buf[1];
                    out[(BlockCipher.index << 1) + 2] = buf[2];
                    out[(BlockCipher.index << 1) + 3] = buf[3];
                    BlockCipher.index += 2;
                } else {
                    // The buffer holds two chars per input int; only the first length chars form
                    // the result, so a pair decoded with length 3 keeps three of its four chars.
                    return new String(out, 0, length);
                }
            }
        }
    }

    /**
     * Ascending by secondaryOrder, returning exactly -1, 0 or 1; a tie here is what lets compareTo
     * report two records as equal in order.
     */
    private int compareBySecondary(SettingsRecord settingsRecord) {
        branchSeed = (branchState + 121) % 128;

        long ownOrder = secondaryOrder();
        long otherOrder = settingsRecord.secondaryOrder();
        if (!(ownOrder < otherOrder)) {
            if (ownOrder == otherOrder) {
                branchState = (branchSeed + 33) % 128;
                branchState = (branchSeed + 59) % 128;
                return 0;
            }
            return 1;
        }
        branchState = (branchSeed + 95) % 128;
        if (branchState % 2 == 0) {
            return -1;
        }
        ((Object) null).hashCode();
        return -1;
    }

    @Override
    public final int compareTo(Object settingsRecord) {
        branchState = (branchSeed + 39) % 128;

        // Anything that is not a SettingsRecord fails this cast with ClassCastException.
        SettingsRecord other = (SettingsRecord) settingsRecord;
        boolean z = branchState % 2 == 0;
        if (z) {
            return compareByPrimary(other);
        }
        compareByPrimary(other);
        ((Object) null).hashCode();
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        branchSeed = (branchState + 97) % 128;

        if (branchSeed % 2 != 0) {
            if (this == object) {
                return true;
            }
            // Only records of exactly this class are compared, and only by holder key; their JSON
            // content plays no part.
            if (object != null && SettingsRecord.class == object.getClass()) {
                return getHolderKey().equals(((SettingsRecord) object).getHolderKey());
            }
            branchState = (branchSeed + 63) % 128;
            if (branchState % 2 == 0) {
                return false;
            }
            ((Object) null).hashCode();
            return false;
        }
        ((Object) null).hashCode();
        return false;
    }

    @Override
    public final int hashCode() {
        branchState = (branchSeed + 123) % 128;

        if (branchState % 2 == 0) {
            // A null JSON object falls through to a hash of 0.
            if (getJson() != null) {
                branchSeed = (branchState + 87) % 128;
                return getJson().hashCode();
            }
        } else {
            JSONObject json = getJson();
            int i = 99 / 0;
            if (json != null) {
                branchSeed = (branchState + 87) % 128;
                return getJson().hashCode();
            }
        }
        branchSeed = (branchState + 65) % 128;
        if (branchSeed % 2 != 0) {
            return 0;
        }
        ((Object) null).hashCode();
        return 0;
    }

    @Override
    public final String toString() {
        branchState = (branchSeed + 73) % 128;
        // The string form is the holder's JSON text unchanged.
        String text = getJson().toString();
        branchState = (branchSeed + 121) % 128;
        if ((branchState % 2 != 0 ? '-' : '>') == '>') {
            return text;
        }
        try {
            ((Object) null).hashCode();
        } catch (Throwable th) {
            throw th;
        }
        return text;
    }

    public final String getStoredValue() {
        branchState = (branchSeed + 35) % 128;

        // The null fallback makes an absent key return null, where getStoredName returns an empty
        // string. The length argument is 3 while the key repeat timeout stays below 65536 ms.
        String optString = getJson().optString(decryptString(new int[]{330772516, -399100320}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern(), null);
        branchState = (branchSeed + 59) % 128;

        return optString;
    }

    public final synchronized JSONObject getJson() {
        JSONObject json;

        branchSeed = (branchState + 53) % 128;

        // Nothing is cached; each call asks the holder again.
        json = this.holder.getJson();
        branchSeed = (branchState + 7) % 128;

        return json;
    }

    public final synchronized void applyLimit(int limit) {
        // Trimming is skipped when the holder has no JSON object; otherwise JsonUtils.applyLimit
        // gets the limit and the retained key list.
        if ((this.holder.getJson() != null ? 'I' : '6') != '6') {
            branchState = (branchSeed + 31) % 128;
            JsonUtils.applyLimit(this.holder.getJson(), limit, retainedKeys());
        }

        branchState = (branchSeed + 35) % 128;

        if ((branchState % 2 == 0 ? 'B' : ']') == 'B') {
            return;
        }
        ((Object) null).hashCode();
    }

    public final String getStoredName() {
        branchSeed = (branchState + 107) % 128;

        // Color.rgb(0, 0, 0) is -16777216, so the length argument works out to 4; optString
        // without a fallback gives an empty string for an absent key.
        String optString = getJson().optString(decryptString(new int[]{1197711516, -772530849}, -16777212 - Color.rgb(0, 0, 0)).intern());
        branchSeed = (branchState + 83) % 128;
        if ((branchSeed % 2 == 0 ? '4' : '+') == '+') {
            return optString;
        }
        ((Object) null).hashCode();
        return optString;
    }

    public final void setStoredValue(String str) {
        branchState = (branchSeed + 77) % 128;

        boolean odd = branchState % 2 != 0;
        try {
            JSONObject json;
            String key;
            if (odd) {
                json = getJson();
                key = decryptString(new int[]{330772516, -399100320}, 3 / (ViewConfiguration.getWindowTouchSlop() >>> 19));
            } else {
                json = getJson();
                // The static window touch slop is below 256, so the length is 3, the same key that
                // getStoredValue reads.
                key = decryptString(new int[]{330772516, -399100320}, 3 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            }
            // A JSONException from put is swallowed and leaves the record unchanged; in org.json,
            // putting a null value removes the key.
            json.put(key.intern(), str);
        } catch (JSONException e) {
            return;
        }
        branchState = (branchSeed + 115) % 128;
        if (branchState % 2 != 0) {
            int i = 69 / 0;
        }
    }

    /**
     * Returns the RecordSource given to the constructor; the field is never reassigned.
     */
    public final RecordSource getHolder() {

        branchSeed = (branchState + 115) % 128;
        RecordSource source;
        if (branchSeed % 2 != 0) {
            source = this.holder;
            branchState = (branchSeed + 35) % 128;

            if (branchState % 2 == 0) {
                return source;
            }
            ((Object) null).hashCode();
            return source;
        }
        ((Object) null).hashCode();
        return null;
    }
}
