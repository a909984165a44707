/*
 * Pairs the URL and JSON body of one outgoing request with the server's answer. The answer stays
 * null until setResponse attaches it, so a null from getResponse means no answer has been stored
 * yet.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// One request sent by EventTracker, and the server's answer once there is one.
final class Request {
    private final String url;
    private final JSONObject body;
    private Response response;

    Request(String url, JSONObject body) {
        this.url = url;
        this.body = body;
    }

    final Response getResponse() {
        return this.response;
    }

    final void setResponse(Response response) {
        this.response = response;
    }

    /**
     * The HTTP status code and the raw text body of one answer.
     */
    static final class Response {
        private final int statusCode;
        private final String body;

        Response(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        final int getStatusCode() {
            return this.statusCode;
        }

        final String getBody() {
            return this.body;
        }
    }
}
