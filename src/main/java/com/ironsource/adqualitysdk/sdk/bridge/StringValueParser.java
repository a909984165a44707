/*
 * Adapter for JsonUtils.parseList that does the same as StringItemParser: each element is read
 * with optString, then decoded by ValueDecoder.decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringValueParser implements JsonUtils.ItemFactory {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.JsonUtils.ItemFactory
    public final Object createItem(JSONArray jsonArray, int nestedIndex) {
        return ValueDecoder.decode(jsonArray.optString(nestedIndex));
    }
}
