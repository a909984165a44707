package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonUtils.Reader {
    @Override
    public final Object read(JSONArray array, int i) {
        return ISAdQualityAdType.fromInt(array.optInt(i));
    }
}
