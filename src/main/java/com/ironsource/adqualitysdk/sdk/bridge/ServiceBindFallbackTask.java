package com.ironsource.adqualitysdk.sdk.bridge;

/** A connector whose network SDK is not in the app: it is left out, and the bind still reports its end. */
final class ServiceBindFallbackTask extends BaseTask {
    private final ServiceBindTask task;

    ServiceBindFallbackTask(ServiceBindTask task) {
        this.task = task;
    }

    @Override
    protected void runTask() {
        // onDone is optional. When present, it is posted to the main thread.
        if (task.onDone != null) MainThread.post(task.onDone);
    }
}
