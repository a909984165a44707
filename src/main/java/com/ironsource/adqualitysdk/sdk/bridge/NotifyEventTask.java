/*
 * When run, hands its stored JSON event to the listener of its EventNotifier owner through
 * onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NotifyEventTask extends BaseTask {
    private JSONObject event;
    private EventNotifier owner;

    NotifyEventTask(EventNotifier eventNotifier, JSONObject event) {
        this.owner = eventNotifier;
        this.event = event;
    }

    @Override
    public final void runTask() {
        this.owner.listener.onEventGenerated(this.event);
    }
}
