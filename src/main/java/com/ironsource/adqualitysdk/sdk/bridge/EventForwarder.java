/*
 * Forwards each event to the bridge three ways: one direct report on the calling thread, then two
 * DelayedTasks scheduled with immediate false and true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventForwarder implements CallContext {
     final BridgeCall bridge;


     EventForwarder(BridgeCall bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(String event, List<Object> list) {
        bridge.report(event, true, false, list);
        bridge.schedule(new DelayedTask(this, event, false, list), false);
        bridge.schedule(new DelayedTask(this, event, true, list), true);
    }
}
