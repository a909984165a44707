/*
 * Turns a status result from the event tracker into a rescheduled initialization: it empties the
 * transmitter's handler queue and posts one InitializeTask, either at once or after the
 * transmitter's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

final class ConnectivityChangeListener
        implements EventTracker.IndexListener
{
    final Transmitter transmitter;
    private boolean skipDelay;

    ConnectivityChangeListener(Transmitter transmitter, boolean skipDelay)
    {
        this.transmitter = transmitter;
        this.skipDelay = skipDelay;
    }

    @Override
    public final void onResult(int statusCode)
    {
        Transmitter.getHandler(this.transmitter).removeCallbacksAndMessages(null);
        Handler handler = Transmitter.getHandler(this.transmitter);
        InitializeTask task = new InitializeTask(this);
        // Waits only when the status code is not accepted and skipDelay is false; in every other
        // case the delay is 0 ms.
        long delay = (!Transmitter.isAccepted(this.transmitter, statusCode)) && (!this.skipDelay) ? Transmitter.getRetryDelay(this.transmitter) : 0L;
        handler.postDelayed(task, delay);
    }
}
