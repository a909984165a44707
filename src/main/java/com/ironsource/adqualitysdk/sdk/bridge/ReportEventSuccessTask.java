package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportEventSuccessTask
        extends BaseTask
{
    private EventResponseHandler owner;
    private Request request;

    ReportEventSuccessTask(EventResponseHandler paramEventResponseHandler, Request paramRequest)
    {
        this.owner = paramEventResponseHandler;
        this.request = paramRequest;
    }

    @Override
    public final void runTask()
    {
        this.owner.generatedListener.responseHandler.handleResponse(this.request);
    }
}
