package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/** Routes the config to the connectors: their sources, and the part of the config each one gets (by its name). */
final class Router {
    private final Context context;
    private final List<ConfigSource> sources;
    private final String tag;
    /**
     * Volatile, so a settings swap on one thread is seen by isEnabled on another.
     */
    private volatile JSONObject settings = new JSONObject();

    Router(Context context, List<ConfigSource> sources, String tag) {
        this.context = context;
        this.sources = sources;
        this.tag = tag;
    }

    void setSettings(JSONObject settings) {
        this.settings = settings;
    }

    List<ConfigSource> getSources() {
        return sources;
    }

    /** A connector runs unless its part of the config switches it off. */
    boolean isEnabled(ConfigSource source) {
        JSONObject part = settings.optJSONObject(source.getName());
        // No part, or no enabled key, means on. Only an explicit false switches the connector off.
        return part == null || part.optBoolean(JsonKeys.ENABLED, true);
    }
}
