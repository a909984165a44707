/*
 * First hop of a chain that alternates threads: main thread, then TaskExecutor, then main thread,
 * then TaskExecutor runs the wrapped runnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableDispatchTask extends BaseTask {
    final Runnable runnable;

    RunnableDispatchTask(Runnable r) {
        this.runnable = r;
    }

    @Override
    public void runTask() {
        MainThread.post(new DeferredRunTask(this));
    }
}
