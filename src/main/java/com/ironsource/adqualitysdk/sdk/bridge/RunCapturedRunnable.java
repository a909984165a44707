/*
 * Last hop of the dispatch chain: it follows the links back to the original RunnableDispatchTask
 * and runs that task's runnable on TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunCapturedRunnable extends BaseTask {
    private PostRunnableTask target;

    RunCapturedRunnable(PostRunnableTask t) {
        this.target = t;
    }

    @Override
    public void runTask() {
        TaskExecutor.execute(this.target.outer.outer.runnable);
    }
}
