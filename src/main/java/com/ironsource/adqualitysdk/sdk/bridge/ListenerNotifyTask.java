package com.ironsource.adqualitysdk.sdk.bridge;

final class ListenerNotifyTask
        extends BaseTask
{
    private SdkCallbacks.Callback listener;

    ListenerNotifyTask(SdkCallbacks.Callback paramCallback)
    {
        this.listener = paramCallback;
    }

    @Override
    public final void runTask()
    {
        this.listener.onComplete();
    }
}
