package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

/** The init flow's side of a config load: a config the SDK cannot start on ends the init as failed. */
final class ConfigCallback {
    private final InitTask outer;

    ConfigCallback(InitTask outer) {
        this.outer = outer;
    }

    void onConfigFailed(String message) {
        // Every config failure ends the init with EXCEPTION_ON_INIT, carrying the message as
        // given.
        outer.registry.onInitFailed(ISAdQualityInitError.EXCEPTION_ON_INIT, message);
    }
}
