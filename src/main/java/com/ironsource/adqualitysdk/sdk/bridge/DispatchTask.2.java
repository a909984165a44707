package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DispatchTask extends BaseTask {

    private ScheduledCall scheduledCall;
    private Invoker invoker;
    private List args;

    DispatchTask(ScheduledCall scheduledCall, Invoker invoker, List args) {
        this.scheduledCall = scheduledCall;
        this.invoker = invoker;
        this.args = args;
    }

    @Override
    public final void runTask() {
        invoker.invoke(scheduledCall.hostContext, scheduledCall.bridgeCall, args);
    }
}
