package com.ironsource.adqualitysdk.sdk.bridge;

/** A unit of work handed to TaskExecutor or MainThread; a failure of the work is reported, not thrown on. */
public abstract class BaseTask implements Runnable {

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            // Catches Throwable, so no failure escapes to the thread or handler running the task.
            ErrorReporter.report(getClass().getName(), String.valueOf(t), t, false);
        }
    }

    protected abstract void runTask() throws Exception;
}
