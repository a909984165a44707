package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A module's callback over a keyed JSON object.
public interface JsonCallback {
    JSONObject invoke(String key, JSONObject data);
}
