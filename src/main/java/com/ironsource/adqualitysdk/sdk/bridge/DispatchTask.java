/*
 * Queued by ActivityTracker.dispatch; when run on TaskExecutor it repeats the event through
 * sendQueued, giving the bridge a second report with direct set to false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DispatchTask extends BaseTask {
    private ActivityTracker tracker;

    private List args;

    private String name;

     DispatchTask(ActivityTracker activityTracker, String name, List args) {
        tracker = activityTracker;
        this.name = name;
        this.args = args;
    }

    @Override
    public final void runTask() {
        ActivityTracker.sendQueued(tracker, name, args);
    }
}
