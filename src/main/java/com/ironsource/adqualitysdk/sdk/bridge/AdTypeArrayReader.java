/*
 * Turns one JSON array element into an ad type by reading it with optInt and passing that int to
 * ISAdQualityAdType.fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonUtils.ItemFactory {
    @Override
    public final Object createItem(JSONArray array, int i) {
        return ISAdQualityAdType.fromInt(array.optInt(i));
    }
}
