package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the script module that NotifyTask reports activities to. */
final class ActivityNotifier {
    /**
     * Set once, so the module stays fixed for the notifier's whole life.
     */
    final BridgeCall bridge;

    ActivityNotifier(BridgeCall bridgeCall) {
        bridge = bridgeCall;
    }
}
