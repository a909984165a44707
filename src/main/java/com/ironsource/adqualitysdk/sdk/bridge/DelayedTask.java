package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelayedTask extends BaseTask {


    private List args;

    private boolean immediate;

    private String name;

    private EventForwarder forwarder;

     DelayedTask(EventForwarder eventForwarder, String str, boolean z, List list) {
        forwarder = eventForwarder;
        name = str;
        immediate = z;
        args = list;
    }

    @Override
    public final void runTask() {
        BridgeCall BridgeCall;
        BridgeCall = forwarder.bridge;
        BridgeCall.report(name, false, immediate, args);
    }
}
