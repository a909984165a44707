package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedListener
        implements AdQualityEvents.EventGeneratedListener
{
    final Transmitter transmitter;
    final JSONArray array;
    final List list;
    final ResponseHandler responseHandler;

    EventGeneratedListener(Transmitter paramTransmitter, JSONArray paramJSONArray, List paramList, ResponseHandler paramResponseHandler)
    {
        this.transmitter = paramTransmitter;
        this.array = paramJSONArray;
        this.list = paramList;
        this.responseHandler = paramResponseHandler;
    }

    @Override
    public void onEventGenerated(JSONObject paramJSONObject)
    {
        Transmitter.getTimingReporter(this.transmitter).handleEvent(paramJSONObject);
        Transmitter.getEventTracker(this.transmitter).postEvent(Transmitter.getUrlBuilder(this.transmitter).buildUrl(Transmitter.getSettings(this.transmitter)), paramJSONObject, new EventResponseHandler(this));
    }
}
