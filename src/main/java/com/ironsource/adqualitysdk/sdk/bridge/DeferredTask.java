package com.ironsource.adqualitysdk.sdk.bridge;

final class DeferredTask extends BaseTask {
    private Job task;

     DeferredTask(Job job) {
        task = job;
    }

    @Override
    public final void run() {
        TaskExecutor.execute(task);
    }

}
