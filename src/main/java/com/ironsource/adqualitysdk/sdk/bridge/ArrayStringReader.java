package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ArrayStringReader implements JsonUtils.ArrayValueReader {
    ArrayStringReader() {
    }

    @Override
    public final Object read(JSONArray jSONArray, int i) {
        return Encoder.decodeValue(jSONArray.optString(i));
    }
}
