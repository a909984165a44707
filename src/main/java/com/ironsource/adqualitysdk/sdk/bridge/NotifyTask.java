/*
 * Task for ActivityNotifier that, when run, reports the named event to the notifier's bridge with
 * the activity as its only argument and both flags false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class NotifyTask extends BaseTask {
    private Activity activity;

    private String name;

    private ActivityNotifier owner;

     NotifyTask(ActivityNotifier notifier, String name, Activity activity) {
        owner = notifier;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public final void runTask() throws Exception {
        owner.bridge.report(name, false, false, Collections.singletonList(activity));
    }
}
