/*
 * Adapter for JsonUtils.parseMap that builds a NetworkConfig for each key. It passes the owning
 * ConfigGroup's name, the key as the network's name, and that key's JSON object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NetworkConfigFactory implements JsonUtils.ObjectFactory {
    private ConfigGroup outer;

    NetworkConfigFactory(ConfigGroup configGroup) {
        this.outer = configGroup;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ObjectFactory
    public final Object create(JSONObject jsonObject, String key) {
        return new NetworkConfig(this.outer.getName(), key, jsonObject.optJSONObject(key));
    }
}
