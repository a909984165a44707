/*
 * Holds a snapshot of collected views and, when run, hands it to the owning tracker's rzZ1 after
 * being posted to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.ironsource.adqualitysdk.sdk.bridge.BaseTask;
import java.util.List;

final class v$N0S3hxJP$m50U64 extends BaseTask {
    private v$N0S3hxJP c921dP;
    private List val$XEk453;

    v$N0S3hxJP$m50U64(v$N0S3hxJP task, List views) {
        this.c921dP = task;
        this.val$XEk453 = views;
    }

    @Override
    public final void runTask() {
        this.c921dP.this$0.rzZ1(this.val$XEk453);
    }
}
