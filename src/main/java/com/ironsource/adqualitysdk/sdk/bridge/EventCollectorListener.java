/*
 * Receives each generated event and passes it first to the transmitter's timing reporter, then to
 * Transmitter.processEvent together with a FlushEventsTask bound to this listener's transmitter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventCollectorListener
        implements AdQualityEvents.EventGeneratedListener
{
    final Transmitter transmitter;

    EventCollectorListener(Transmitter transmitter)
    {
        this.transmitter = transmitter;
    }

    @Override
    public void onEventGenerated(JSONObject event)
    {
        Transmitter.getTimingReporter(this.transmitter).handleEvent(event);
        Transmitter.processEvent(this.transmitter, event, new FlushEventsTask(this));
    }
}
