/*
 * When run, passes the event built by a SaveEventTask to that task's listener through
 * onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class OnEventGeneratedTask extends BaseTask {
    private JSONObject event;
    private SaveEventTask owner;

    OnEventGeneratedTask(SaveEventTask saveEventTask, JSONObject event) {
        this.owner = saveEventTask;
        this.event = event;
    }

    @Override
    public final void runTask() {
        this.owner.listener.onEventGenerated(this.event);
    }
}
