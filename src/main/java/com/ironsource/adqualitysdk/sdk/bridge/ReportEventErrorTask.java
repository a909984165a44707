/*
 * Carries a request and an error message to the main thread, then hands both to the
 * ResponseHandler held by the EventGeneratedListener behind its EventResponseHandler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportEventErrorTask
        extends BaseTask
{
    private EventResponseHandler owner;
    private Request request;
    private String message;

    ReportEventErrorTask(EventResponseHandler owner, Request request, String message)
    {
        this.owner = owner;
        this.request = request;
        this.message = message;
    }

    @Override
    public final void runTask()
    {
        this.owner.generatedListener.responseHandler.enqueueReport(this.request, this.message);
    }
}
