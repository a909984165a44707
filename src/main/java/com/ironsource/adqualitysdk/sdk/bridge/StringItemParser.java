/*
 * Adapter for JsonUtils.parseList that reads each array element as a string with optString and
 * passes it through ValueDecoder.decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringItemParser implements JsonUtils.ItemFactory {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ItemFactory
    public final Object createItem(JSONArray jsonArray, int innerIndex) {
        return ValueDecoder.decode(jsonArray.optString(innerIndex));
    }
}
