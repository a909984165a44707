package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

final class ConnectivityChangeListener
        implements EventTracker.IndexListener
{
    final Transmitter transmitter;
    private boolean skipDelay;

    ConnectivityChangeListener(Transmitter paramTransmitter, boolean paramBoolean)
    {
        this.transmitter = paramTransmitter;
        this.skipDelay = paramBoolean;
    }

    @Override
    public final void onResult(int paramInt)
    {
        Transmitter.getHandler(this.transmitter).removeCallbacksAndMessages(null);
        Handler localHandler = Transmitter.getHandler(this.transmitter);
        InitializeTask localInitializeTask = new InitializeTask(this);
        long l = (!Transmitter.isOnline(this.transmitter, paramInt)) && (!this.skipDelay) ? Transmitter.getRetryDelay(this.transmitter) : 0L;
        localHandler.postDelayed(localInitializeTask, l);
    }
}
