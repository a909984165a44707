/*
 * Adapter for JsonUtils.parseMap that wraps each key's JSON object in an Invoker, tagged with the
 * scope name fixed at construction and with the key itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NamedItemFactory implements JsonUtils.ObjectFactory {
    private String scopeName;

    NamedItemFactory(String scopeName) {
        this.scopeName = scopeName;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ObjectFactory
    public final Object create(JSONObject jsonObject, String key) {
        return new Invoker(this.scopeName, key, jsonObject.optJSONObject(key));
    }
}
