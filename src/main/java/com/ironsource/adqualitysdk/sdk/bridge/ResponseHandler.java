package com.ironsource.adqualitysdk.sdk.bridge;

// Outcome of a request sent by EventTracker.
interface ResponseHandler {
    void handleResponse(Request request);

    /**
     * Called with the request and an error text in place of an answer.
     */
    void enqueueReport(Request request, String error);
}
