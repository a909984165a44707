package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A pair of script functions with their bound arguments, made by createScheduledCall; its calls run in the
// creating script's scope and module.
final class ScheduledCall {
    private final WebViewBridgeFunctions owner;
    private final Invoker first;
    private final Invoker second;
    /**
     * The bound arguments are held by reference, not copied.
     */
    private final List<Object> boundArgs;
    private final boolean runSynchronously;
    /**
     * Package-visible so ScheduledCallTask can run an invoker in the creating script's scope and
     * call.
     */
    final Context2 hostContext;
    final BridgeCall bridgeCall;

    ScheduledCall(WebViewBridgeFunctions owner, Invoker first, Invoker second, List<Object> boundArgs,
                  boolean runSynchronously, Context2 hostContext, BridgeCall bridgeCall) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.boundArgs = boundArgs;
        this.runSynchronously = runSynchronously;
        this.hostContext = hostContext;
        this.bridgeCall = bridgeCall;
    }
}
