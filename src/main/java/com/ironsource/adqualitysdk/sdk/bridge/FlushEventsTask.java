/*
 * Flushes the transmitter's pending events when run; EventCollectorListener creates one for each
 * event and passes it to processEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FlushEventsTask
        extends BaseTask
{
    private EventCollectorListener owner;

    FlushEventsTask(EventCollectorListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void runTask()
    {
        Transmitter.flushEvents(this.owner.transmitter);
    }
}
