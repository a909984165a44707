package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventForwarder implements CallContext {
     final BridgeCall bridge;


     EventForwarder(BridgeCall BridgeCall) {
        bridge = BridgeCall;
    }

    @Override
    public final void onEvent(String str, List<Object> list) {
        bridge.report(str, true, false, list);
        bridge.schedule(new DelayedTask(this, str, false, list), false);
        bridge.schedule(new DelayedTask(this, str, true, list), true);
    }
}
