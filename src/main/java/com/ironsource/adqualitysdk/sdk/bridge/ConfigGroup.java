package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// A named group of network configs in the config JSON (one per key of the group's object), and the script module
// of each: a BridgeCall whose scope holds that config's functions.
final class ConfigGroup {
    private final String name;
    private final Map<String, BridgeCall> modules = new HashMap<>();

    ConfigGroup(String name, JSONObject json) {
        this.name = name;
        // A null map from parseMap leaves the group with no modules.
        Map<String, NetworkConfig> configs = JsonUtils.parseMap(json, new NetworkConfigFactory(this));
        if (configs != null) {
            for (Map.Entry<String, NetworkConfig> entry : configs.entrySet()) {
                // One module per config key, each with a scope over that key's config.
                this.modules.put(entry.getKey(), new BridgeCall(new ClassScope(entry.getValue(), null), null, null, null));
            }
        }
    }

    final String getName() {
        return this.name;
    }
}
