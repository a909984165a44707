/*
 * Wraps the JSON object stored under the given key in a new ConfigData, one per create call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectFactory implements JsonUtils.ObjectFactory {
    @Override
    public final Object create(JSONObject json, String key) {
        return new ConfigData(json.optJSONObject(key));
    }
}
