/*
 * Holds a listener, an error and a message, and when run as a BaseTask reports that init failure
 * to the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailedTask extends BaseTask {
    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    InitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void runTask() {
        ISAdQualityInitListener listener = this.listener;
        // A null listener makes the task do nothing; the error and message are passed on exactly
        // as given, even if they are null.
        if (listener != null) listener.adQualitySdkInitFailed(this.error, this.message);
    }
}
