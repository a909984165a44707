/*
 * Receives init success or failure from the dispatcher it is handed to and forwards each one
 * straight to the owning InitTask's registry, passing the error and message through unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListener implements ISAdQualityInitListener {

    private InitTask outer;
            
    InitListener(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        this.outer.registry.onInitFailed(error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        this.outer.registry.onInitSuccess();
    }
}
