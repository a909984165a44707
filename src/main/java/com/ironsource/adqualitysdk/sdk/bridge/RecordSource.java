package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A stored event: its key in the store and its JSON.
public final class RecordSource {
    private final String key;
    private final JSONObject json;

    /**
     * The key orders the store's queue. The JSON object is held by reference, not copied.
     */
    RecordSource(String key, JSONObject json) {
        this.key = key;
        this.json = json;
    }

    public final String getKey() {
        return this.key;
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
