package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

// Receives each event report the Transmitter dispatches.
interface EventListener {
    /**
     * May throw UnsupportedEncodingException while encoding the report; callers must handle it.
     */
    void onEventReceived(JSONObject report) throws UnsupportedEncodingException;
}
