/*
 * Runs once a pause has lasted the monitor's delay with no other lifecycle event. It marks a
 * resume as pending on the owning monitor, then notifies the listener if one is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ResumeTimeoutTask extends BaseTask {
    private ActivityResumeMonitor owner;
    private Activity activity;

    ResumeTimeoutTask(ActivityResumeMonitor activityResumeMonitor, Activity activity) {
        owner = activityResumeMonitor;
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        owner.resumePending = true;

        if (owner.listener != null) {
            owner.listener.onPauseTimeout(activity);
        }
    }
}
