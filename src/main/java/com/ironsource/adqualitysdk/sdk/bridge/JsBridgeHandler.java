package com.ironsource.adqualitysdk.sdk.bridge;

// The object a script gets from createReporter; the code uses no member of it.
public final class JsBridgeHandler {
    /**
     * Carries no state, so any instance serves as well as another.
     */
    public JsBridgeHandler() {
    }
}
