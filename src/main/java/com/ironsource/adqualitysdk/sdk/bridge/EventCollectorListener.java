package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventCollectorListener
        implements AdQualityEvents.EventGeneratedListener
{
    final Transmitter transmitter;

    EventCollectorListener(Transmitter paramTransmitter)
    {
        this.transmitter = paramTransmitter;
    }

    @Override
    public void onEventGenerated(JSONObject paramJSONObject)
    {
        Transmitter.getTimingReporter(this.transmitter).handleEvent(paramJSONObject);
        Transmitter.processEvent(this.transmitter, paramJSONObject, new FlushEventsTask(this));
    }
}
