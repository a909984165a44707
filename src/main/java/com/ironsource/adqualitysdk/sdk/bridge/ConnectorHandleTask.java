/*
 * Wraps a CallParams handle so that its execute method runs when this task is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectorHandleTask extends BaseTask {
    private CallParams handle;

    ConnectorHandleTask(CallParams handle) {
        this.handle = handle;
    }

    @Override
    public void runTask() {
        this.handle.execute();
    }
}
