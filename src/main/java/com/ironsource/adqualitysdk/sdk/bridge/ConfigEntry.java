package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// The bridge of the HyprMX connector (created by HyprMxConfigSource.getBridge): no script functions or class keys of its own.
final class ConfigEntry extends BridgeBase {

    ConfigEntry(String name) {
        super(name);
    }

    @Override
    Map<String, BridgeBase.Handler2> createHandlers() {
        // A new empty map on each call, so this bridge answers no script function.
        return new HashMap<>();
    }

    @Override
    Class resolveClass(String key) {
        // Returns null for every key: no class resolves through this bridge.
        return null;
    }

    // The connector's version is not known here.
    @Override
    String getSdkVersion() {
        return null;
    }
}
