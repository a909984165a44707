/*
 * Adapts a plain Runnable to BaseTask by calling its run method when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableRunner extends BaseTask {
    private Runnable runnable;

    RunnableRunner(Runnable r) {
        this.runnable = r;
    }

    @Override
    public void runTask() {
        this.runnable.run();
    }
}
