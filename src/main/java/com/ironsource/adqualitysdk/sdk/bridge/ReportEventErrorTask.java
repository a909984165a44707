package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportEventErrorTask
        extends BaseTask
{
    private EventResponseHandler owner;
    private Request request;
    private String message;

    ReportEventErrorTask(EventResponseHandler paramEventResponseHandler, Request paramRequest, String paramString)
    {
        this.owner = paramEventResponseHandler;
        this.request = paramRequest;
        this.message = paramString;
    }

    @Override
    public final void runTask()
    {
        this.owner.generatedListener.responseHandler.enqueueReport(this.request, this.message);
    }
}
