/*
 * Task item that calls an invoker with itself as the first argument, ahead of its stored entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListEntryCall implements TaskItem {

    private List entries;
    private Invoker invoker;
    private Context2 hostContext;
    private BridgeCall bridgeCall;

    ListEntryCall(List entries, Invoker invoker, Context2 hostContext, BridgeCall bridgeCall) {
        this.entries = entries;
        this.invoker = invoker;
        this.hostContext = hostContext;
        this.bridgeCall = bridgeCall;
    }

    @Override
    public final void run() {
        // Inserting at index 0 and removing afterwards leaves the stored list unchanged between
        // runs.
        entries.add(0, this);
        invoker.invoke(hostContext, bridgeCall, entries);
        entries.remove(0);
    }
}
