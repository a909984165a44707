package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;

/** A config source that a JsonConfigBase reader binds to: its JSON object, and its lists and counts. */
interface Environment {
    /**
     * JsonConfigBase.getJsonObject hands this object out as is, not a copy.
     */
    JSONObject getJsonObject();

    List<String> listEntries();

    int getCountValue();

    List<String> listTags();

    int getLimitValue();
}
