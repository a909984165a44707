/*
 * Worker task that calls one invoker with the given arguments. The call gets the host context and
 * bridge call stored on the ScheduledCall, not ones taken from the current caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScheduledCallTask extends BaseTask {

    private ScheduledCall scheduledCall;
    private Invoker invoker;
    private List args;

    ScheduledCallTask(ScheduledCall scheduledCall, Invoker invoker, List args) {
        this.scheduledCall = scheduledCall;
        this.invoker = invoker;
        this.args = args;
    }

    @Override
    public final void runTask() {
        invoker.invoke(scheduledCall.hostContext, scheduledCall.bridgeCall, args);
    }
}
