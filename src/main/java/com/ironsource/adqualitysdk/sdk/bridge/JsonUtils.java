/*
 * Helpers over org.json values: shallow or deep copies, merging, bulk puts, trimming keys to a
 * limit, and turning arrays and objects into Java lists and maps. Writes go through putQuietly, so
 * a value JSONObject rejects is dropped rather than thrown. Most helpers return null or do nothing
 * on null input.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Builds one map value from the source object and its key; parseMap calls it once per key.
     */
    public interface ObjectFactory {
        Object create(JSONObject json, String key);
    }

    /**
     * Builds one list item from the array and an index; parseList calls it for each index from 0
     * to length-1.
     */
    public interface ItemFactory {
        Object createItem(JSONArray array, int index);
    }

    private JsonUtils() {
    }

    public static JSONObject toJson(int intValueA, int intValueB, long longValueA, long longValueB) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.SAMPLE_INT_A, intValueA);
            json.put(JsonKeys.SAMPLE_INT_B, intValueB);
            json.put(JsonKeys.SAMPLE_LONG_A, longValueA);
            json.put(JsonKeys.SAMPLE_LONG_B, longValueB);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so the method needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return json;
    }

    // A copy of the object; nested objects and arrays are copied too when deep is set.
    public static JSONObject prepare(JSONObject json, boolean deep) {
        if (json == null) {
            return null;
        }
        JSONObject copy = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Without deep, nested JSONObject and JSONArray values are the same instances as in
            // the source, so changing one changes both.
            putQuietly(copy, key, deep ? copyValue(value) : value);
        }
        return copy;
    }

    public static JSONObject copy(JSONObject json) {
        return prepare(json, true);
    }

    public static JSONObject wrap(JSONObject json) {
        // Never returns null: a missing object becomes a fresh empty one.
        return json != null ? json : new JSONObject();
    }

    public static void merge(JSONObject target, JSONObject source, boolean overwrite) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // With target {a:1} and source {a:2,b:3}, overwrite false gives {a:1,b:3} and
            // overwrite true gives {a:2,b:3}.
            if (overwrite || !target.has(key)) {
                putQuietly(target, key, source.opt(key));
            }
        }
    }

    public static void putAll(JSONObject target, Map<String, ?> values) {
        if (target == null || values == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // A null map value removes that key from target, since JSONObject.put with null
            // removes the mapping.
            putQuietly(target, entry.getKey(), entry.getValue());
        }
    }

    // Drops keys not in the retained list until the object holds at most limit keys.
    public static void applyLimit(JSONObject json, int limit, List<String> retainedKeys) {
        if (json == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        // Walks the names from last to first in iteration order, skipping retained ones, until the
        // size reaches limit; with keys a,b,c,d, limit 2 and retained [d], c and b are removed and
        // {a,d} stays. If the retained keys alone exceed limit, the object stays larger than
        // limit.
        for (int i = names.size() - 1; i >= 0 && json.length() > limit; i--) {
            if (retainedKeys == null || !retainedKeys.contains(names.get(i))) {
                json.remove(names.get(i));
            }
        }
    }

    public static <T> List<T> parseList(JSONArray array, ItemFactory factory) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // The cast is not checked at runtime, so a wrong T fails later, where an item is used.
            list.add((T) factory.createItem(array, i));
        }
        return list;
    }

    public static <T> Map<String, T> parseMap(JSONObject json, ObjectFactory factory) {
        if (json == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, (T) factory.create(json, key));
        }
        return map;
    }

    public static <T> List<T> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // opt keeps JSONObject.NULL entries as that object, not as Java null.
            list.add((T) array.opt(i));
        }
        return list;
    }

    public static <T> List<T> getList(JSONObject json, String key, List<T> fallback) {
        // json must not be null; a missing key or a value that is not an array gives the fallback.
        List<T> list = toList(json.optJSONArray(key));
        return list != null ? list : fallback;
    }

    private static Object copyValue(Object value) {
        // Recurses so that every nested object and array is a new instance; strings, numbers and
        // other values are reused as they are.
        if (value instanceof JSONObject) {
            return prepare((JSONObject) value, true);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray copy = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                copy.put(copyValue(array.opt(i)));
            }
            return copy;
        }
        return value;
    }

    private static void putQuietly(JSONObject json, String key, Object value) {
        try {
            // A rejected value, such as a NaN double, is left out without notice.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
