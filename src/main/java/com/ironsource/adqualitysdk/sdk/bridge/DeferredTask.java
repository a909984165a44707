/*
 * Task that, when run, simply passes its wrapped task to TaskExecutor for execution.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredTask extends BaseTask {
    private BaseTask task;

     DeferredTask(BaseTask job) {
        task = job;
    }

    @Override
    public final void runTask() {
        TaskExecutor.execute(task);
    }

}
