/*
 * Holds an Invoker with its context, bridge call and argument list. On runTask it calls the
 * invoker with the task itself prepended to the arguments, then removes it so the stored list is
 * back as before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class QueuedCommand extends BaseTask {
    private List arguments;
    private Invoker command;
    private Context2 context;
    private BridgeCall call;

    QueuedCommand(List list, Invoker invoker, Context2 context, BridgeCall call) {
        this.arguments = list;
        this.command = invoker;
        this.context = context;
        this.call = call;
    }

    // The task itself is passed to the invoker as the first argument.
    @Override
    public final void runTask() {
        this.arguments.add(0, this);
        this.command.invoke(this.context, this.call, this.arguments);
        this.arguments.remove(0);
    }
}
