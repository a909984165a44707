/*
 * Reads one JSONArray slot as a string and passes it through ValueDecoder, serving JsonUtils as an
 * item factory.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ArrayStringReader implements JsonUtils.ItemFactory {
    ArrayStringReader() {
    }

    @Override
    public final Object createItem(JSONArray jSONArray, int i) {
        // optString gives an empty string for a missing index, so decode never receives null.
        return ValueDecoder.decode(jSONArray.optString(i));
    }
}
