/*
 * Calls onComplete on one SdkCallbacks.Callback; EventResponseHandler posts one such task per
 * registered callback after a 403 response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ListenerNotifyTask
        extends BaseTask
{
    private SdkCallbacks.Callback listener;

    ListenerNotifyTask(SdkCallbacks.Callback listener)
    {
        this.listener = listener;
    }

    @Override
    public final void runTask()
    {
        this.listener.onComplete();
    }
}
