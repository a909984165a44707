package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NamedItemFactory implements JsonUtils.ObjectFactory {
    private String name;

    NamedItemFactory(String str) {
        this.name = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ObjectFactory
    public final Object create(JSONObject jsonObject, String str) {
        return new Invoker(this.name, str, jsonObject.optJSONObject(str));
    }
}
