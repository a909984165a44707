package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class NotifyTask extends BaseTask {
    private Activity activity;

    private String name;

    private ActivityNotifier owner;

     NotifyTask(ActivityNotifier notifier, String str, Activity activity) {
        owner = notifier;
        name = str;
        this.activity = activity;
    }

    @Override
    public final void runTask() throws Exception {
        BridgeCall bridge;
        bridge = owner.bridge;
        bridge.report(name, false, false, Collections.singletonList(activity));
    }
}
