package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/** The twin of InitFailedTask: tells the host's listener, on the main thread, that the SDK is up. */
final class InitSuccessTask extends BaseTask {
    private ISAdQualityInitListener listener;

    InitSuccessTask(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void runTask() {
        // Read once into a local, so the null check and the call see the same listener; a null
        // listener is skipped.
        ISAdQualityInitListener listener = this.listener;
        if (listener != null) listener.adQualitySdkInitSuccess();
    }
}
