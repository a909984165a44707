/*
 * Mirrors every pending event in two places: a key-sorted in-memory map and a private
 * SharedPreferences file named after this class. Each add or remove updates both. The constructor
 * reloads the file, getRecords reads batches from the oldest key on, and removeSetting drops an
 * entry once it has been handled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

// Persistent queue of the events not yet accepted by the server, oldest first.
final class SettingsStore {
    private final SharedPreferences preferences;
    private final TreeMap<String, RecordSource> records = new TreeMap<>();
    private long sequence;

    SettingsStore(Context context) {
        this.preferences = context.getSharedPreferences(SettingsStore.class.getName(), Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            try {
                this.records.put(entry.getKey(), new RecordSource(entry.getKey(), new JSONObject(String.valueOf(entry.getValue()))));
            } catch (JSONException e) {
                // A stored value that is not valid JSON is deleted, so it does not fail again on
                // every later load.
                this.preferences.edit().remove(entry.getKey()).apply();
            }
        }
        // The sequence restarts at the number of records. It only separates keys made in the same
        // millisecond, because the time comes first in the key.
        this.sequence = this.records.size();
    }

    final synchronized void add(JSONObject json) {
        // Zero-padding makes string order match numeric order. For example, time 42 with sequence
        // 7 gives "0000000000000000042-000000007", which sorts before any later time.
        String key = String.format(Locale.US, "%019d-%09d", System.currentTimeMillis(), this.sequence++);
        this.records.put(key, new RecordSource(key, json));
        // The map is updated at once, while apply writes the file in the background.
        this.preferences.edit().putString(key, json.toString()).apply();
    }

    final synchronized List<SettingsRecord> getRecords(int max) {
        List<SettingsRecord> batch = new ArrayList<>();
        for (RecordSource source : this.records.values()) {
            // A max of zero or less gives an empty batch.
            if (batch.size() >= max) {
                break;
            }
            batch.add(new SettingsRecord(source));
        }
        return batch;
    }

    final synchronized void removeSetting(RecordSource source) {
        this.records.remove(source.getKey());
        this.preferences.edit().remove(source.getKey()).apply();
    }
}
