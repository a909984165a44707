/*
 * Forwards each received event report as an in-app broadcast whose action is
 * StringTable.reportEventType, using the context held by the owning InitTask's registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class InitEventForwarder implements EventListener {

    private InitTask outer;
            
    InitEventForwarder(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public void onEventReceived(JSONObject report) throws UnsupportedEncodingException {
        EventSender.send(outer.registry.getContext(), StringTable.reportEventType, report);
    }
}
