/*
 * Adapter for JsonUtils.parseMap that builds an AppSetting from the JSON object stored under each
 * key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AppSettingFactory implements JsonUtils.ObjectFactory {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ObjectFactory
    public final Object create(JSONObject jsonObject, String str) {
        return new AppSetting(jsonObject.optJSONObject(str));
    }
}
