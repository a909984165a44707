/*
 * Queues an InitResultReporter on TaskExecutor and passes itself, so the reporter can reach the
 * dispatcher through its owner link.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SdkInitStep extends BaseTask {
    final CallbackDispatcher dispatcher;

    SdkInitStep(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void runTask() {
        TaskExecutor.execute(new InitResultReporter(this));
    }
}
