/*
 * Sends each generated event straight to the event tracker. After the timing reporter sees the
 * event, it is posted to a URL built from the transmitter's current settings, with an
 * EventResponseHandler that reads this object's fields back when the response arrives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedListener
        implements AdQualityEvents.EventGeneratedListener
{
    final Transmitter transmitter;
    final JSONArray array;
    /**
     * SettingsRecord entries whose holders are removed from the settings store on a 2xx response.
     */
    final List list;
    final ResponseHandler responseHandler;

    EventGeneratedListener(Transmitter transmitter, JSONArray array, List batch, ResponseHandler responseHandler)
    {
        this.transmitter = transmitter;
        this.array = array;
        this.list = batch;
        this.responseHandler = responseHandler;
    }

    @Override
    public void onEventGenerated(JSONObject event)
    {
        Transmitter.getTimingReporter(this.transmitter).handleEvent(event);
        Transmitter.getEventTracker(this.transmitter).postEvent(Transmitter.getUrlBuilder(this.transmitter).buildUrl(Transmitter.getSettings(this.transmitter)), event, new EventResponseHandler(this));
    }
}
