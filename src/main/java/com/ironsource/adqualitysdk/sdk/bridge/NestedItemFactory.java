/*
 * Adapter for JsonUtils.parseList that builds an AdInfo2 from the JSON object at each array index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class NestedItemFactory implements JsonUtils.ItemFactory {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ItemFactory
    public final Object createItem(JSONArray jsonArray, int nestedIndex) {
        return new AdInfo2(jsonArray.optJSONObject(nestedIndex));
    }
}
