/*
 * Rebuilds the tracker's shared jOJ36m list for one activity and view, then hands a copy to rzZ1,
 * either directly or posted to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseTask;
import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.MainThread;

import java.util.ArrayList;
import java.util.List;

final class v$N0S3hxJP extends BaseTask {
    final v this$0;
    private Activity val$XEk453;
    private View val$c921dP;

    v$N0S3hxJP(v tracker, Activity activity, View view) {
        this.this$0 = tracker;
        this.val$XEk453 = activity;
        this.val$c921dP = view;
    }

    @Override
    public final void runTask() {
        // Clearing first keeps views from an earlier scan from being handled again.
        this.this$0.jOJ36m.clear();
        v.s7(this.val$XEk453, this.val$c921dP, this.this$0.w3K, this.this$0.l6K.v7, this.this$0.l6K.c00,
                this.this$0.l6K.a0Qci, this.this$0.jOJ36m);
        // The root view is added as well when it passes the same class and filter check.
        if (jy.ﾇ(this.val$c921dP, this.this$0.w3K, null, this.this$0.l6K.c00, this.this$0.l6K.a0Qci)) {
            this.this$0.jOJ36m.add(this.val$c921dP);
        }
        // A copy is taken so a later scan that clears jOJ36m cannot change the list being handled.
        List nextTaskViews = new ArrayList(this.this$0.jOJ36m);
        if (this.this$0.l6K.lD6) {
            MainThread.post(new v$N0S3hxJP$m50U64(this, nextTaskViews));
        } else {
            this.this$0.rzZ1(nextTaskViews);
        }
    }
}
