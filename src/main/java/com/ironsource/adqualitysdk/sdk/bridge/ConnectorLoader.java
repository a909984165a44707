package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the connectors loaded so far (by key) and the profile id they load under. */
final class ConnectorLoader {
    /**
     * Concurrent map, so loads from several threads need no lock; only TRUE is ever stored as a
     * value.
     */
    private final Map<String, Boolean> loaded = new ConcurrentHashMap<>();
    private volatile String profileId;

    ConnectorLoader() {
    }

    void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Records the key only when enabled; a repeated key overwrites its entry and still counts
     * once.
     */
    void load(String appKey, CallParams params, boolean enabled) {
        if (enabled) loaded.put(params.getKey(), Boolean.TRUE);
    }

    /**
     * True once any enabled load has happened; nothing here removes an entry.
     */
    boolean isLoaded() {
        return !loaded.isEmpty();
    }
}
