package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectFactory implements JsonUtils.Factory {
    @Override
    public final Object create(JSONObject json, String key) {
        return new JsonRecord(json.optJSONObject(key));
    }
}
