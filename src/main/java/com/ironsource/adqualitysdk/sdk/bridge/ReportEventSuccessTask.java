/*
 * Passes a successful request to the EventGeneratedListener's own ResponseHandler once
 * EventResponseHandler has posted this task to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportEventSuccessTask
        extends BaseTask
{
    private EventResponseHandler owner;
    private Request request;

    ReportEventSuccessTask(EventResponseHandler owner, Request request)
    {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void runTask()
    {
        this.owner.generatedListener.responseHandler.handleResponse(this.request);
    }
}
