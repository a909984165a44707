/*
 * Runs a layout callback later on the task executor, passing the argument list that the listener
 * built at layout time to the listener's invoker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LayoutDispatchTask extends BaseTask {

    private LayoutChangeListener listener;
    private List args;

    LayoutDispatchTask(LayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void runTask() {
        listener.invoker.invoke(listener.hostContext, listener.bridgeCall, args);
    }
}
