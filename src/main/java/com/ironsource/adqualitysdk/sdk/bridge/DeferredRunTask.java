/*
 * Second hop of a dispatch chain. Run on the main thread, it sends work back to TaskExecutor
 * inside a PostRunnableTask that keeps the link to the originating RunnableDispatchTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredRunTask extends BaseTask {
    final RunnableDispatchTask outer;

    DeferredRunTask(RunnableDispatchTask outer) {
        this.outer = outer;
    }

    @Override
    public void runTask() {
        TaskExecutor.execute(new PostRunnableTask(this));
    }
}
