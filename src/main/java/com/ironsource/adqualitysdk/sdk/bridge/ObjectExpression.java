/*
 * Builds a JSON object from named child expressions. The constructor copies the given map and runs
 * every key through ValueDecoder.decode. resolveOne then fully evaluates each child and stores its
 * value under that key, and a put that fails is logged with describe() and skipped. equals and
 * hashCode depend only on the children map, and toString prints each key and child between decoded
 * delimiters. Because the map is a HashMap, the order of keys in toString and in the JSON object
 * is not fixed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression extends Expression {

    private static int branchKey;
    /**
     * Mixed into every character that decode produces.
     */
    private static long xorKey = 7648100803010060658L;
    private static int branchSeed = 1;

    /**
     * Assigned only here and never reassigned, so the null checks in equals and hashCode are only
     * defensive.
     */
    private Map<String, Expression> children = new HashMap<>();

    public ObjectExpression(Map<String, Expression> children, ExpressionConfig source) {
        super(source);
        // A null map throws here. When two keys decode to the same string, the later key in
        // iteration order replaces the earlier entry.
        for (String key : children.keySet()) {
            this.children.put(ValueDecoder.decode(key), children.get(key));
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String chars, int key) {
        // Character i of the output is input[i] XOR (key * i) XOR xorKey, computed as a long and
        // narrowed to its low 16 bits. At position 0 the key term is zero, so the first character
        // depends only on xorKey. A null input throws. The XorState lock keeps the shared static
        // key and index from being changed by concurrent calls.
        char[] input = (char[]) (chars != null ? chars.toCharArray() : chars);
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[input.length];
            XorState.index = 0;
            while (true) {
                int position = XorState.index;
                if (position >= input.length) {
                    return new String(out);
                }
                out[position] = (char) (int) (input[position] ^ XorState.key * position ^ xorKey);
                XorState.index++;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Returns true for the same instance and false for null or any other class; otherwise two
        // objects are equal when their children maps are equal, which compares every child with
        // its own equals.
        int step = branchKey + 95;
        int next = step % 128;
        branchSeed = next;
        int parity = step % 2;
        if ((this == o ? 0 : 1) != 0) {
            if (o != null) {
                Class type = o.getClass();
                if ((ObjectExpression.class != type ? 50 : 75) != 50) {
                    ObjectExpression other = (ObjectExpression) o;
                    Map<String, Expression> children = this.children;
                    if (children != null) {
                        int inner = branchSeed + 79;
                        branchKey = inner % 128;
                        int innerParity = inner % 2;
                        boolean equals = children.equals(other.children);
                        if (innerParity != 0) {
                            try {
                                int unused = 71 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return equals;
                    }
                    return other.children == null;
                }
            }
            int inner = branchKey + 3;
            branchSeed = inner % 128;
            int innerParity = inner % 2;
            return false;
        }
        next += 9;
        branchKey = next % 128;
        if (next % 2 != 0) {
            try {
                int unused = 85 / 0;
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the children map's hash, or 0 when it is null, matching equals, so equal objects
        // hash alike.
        int step = branchSeed + 27;
        int next = step % 128;
        branchKey = next;
        int parity = step % 2;
        int one = 1;
        if ((parity != 0 ? 0 : 1) != 1) {
            Map<String, Expression> children = this.children;
            try {
                int unused = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (children == null) {
                return 0;
            }
        } else if ((this.children != null ? 0 : one) != 0) {
            return 0;
        }
        next += 21;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return this.children.hashCode();
    }

    @Override
    public final String toString() {
        // Writes an opening delimiter, then for each key a separator (skipped for the first key),
        // a key prefix, the key, a key/value separator and the child's toString, and finally a
        // closing delimiter.
        StringBuilder builder = new StringBuilder();
        builder.append(decode("", 20680 - ExpandableListView.getPackedPositionChild(0L)).intern());
        Iterator<String> iterator = children.keySet().iterator();
        int step = branchSeed + 123;
        branchKey = step % 128;
        int parity = step % 2;
        int first = 1;
        while ((iterator.hasNext() ? 1 : 0) != 0) {
            int inner = branchKey + 57;
            branchSeed = inner % 128;
            int innerParity = inner % 2;
            String key = iterator.next();
            // The separator is written only once first has dropped to 0, that is, from the second
            // key on.
            if ((first == 0 ? 0 : 1) == 0) {
                builder.append(decode("", 12589 - TextUtils.getCapsMode("", 0, 0)).intern());
            }
            builder.append(decode("", KeyEvent.getDeadChar(0, 0) + 2179).intern());
            builder.append(key);
            builder.append(decode("",
                    50111 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
            builder.append(children.get(key));
            first = 0;
        }
        return builder.append(decode("", 32687 - (android.os.Process.myTid() >> 22)).intern()).toString();
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        // A new JSONObject is made on every call, so results never share state between
        // resolutions.
        JSONObject object = new JSONObject();
        Iterator<String> iterator = children.keySet().iterator();
        int step = branchKey + 23;
        branchSeed = step % 128;
        int parity = step % 2;
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            int inner = branchKey + 103;
            branchSeed = inner % 128;
            int innerParity = inner % 2;
            String key = iterator.next();
            // Each child is resolved fully through evaluate, including any chained expressions,
            // and the result is expected to be non-null.
            Result2 value = children.get(key).evaluate(context, call);
            try {
                // With org.json, putting a null value removes the key rather than storing it, so a
                // child that resolves to null leaves its key out of the object.
                object.put(key, value.getValue());
            } catch (JSONException e) {
                // A JSONException, such as one for a non-finite number, is logged with the call's
                // tag and this node's description, and the loop moves on to the remaining keys.
                ExpressionLogger.log(call.getTag(),
                        new StringBuilder()
                        .append(decode("",
                        Color.red(0) + 21673).intern()).append(describe()).toString(), e);
            }
        }
        Result2 result = new Result2(object);
        int next = branchSeed + 11;
        branchKey = next % 128;
        int nextParity = next % 2;
        return result;
    }
}
