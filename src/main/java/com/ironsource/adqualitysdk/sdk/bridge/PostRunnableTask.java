/*
 * Third hop of the dispatch chain: it posts a RunCapturedRunnable to the main thread, keeping the
 * link back through DeferredRunTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PostRunnableTask extends BaseTask {
    final DeferredRunTask outer;

    PostRunnableTask(DeferredRunTask outer) {
        this.outer = outer;
    }

    @Override
    public void runTask() {
        MainThread.post(new RunCapturedRunnable(this));
    }
}
