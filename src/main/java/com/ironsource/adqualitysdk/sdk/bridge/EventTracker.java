/*
 * Sends one JSON body per call as an HTTP POST inside a TaskExecutor task, then hands the outcome
 * to a ResponseHandler: either the Request filled with the status and body text, or the same
 * Request plus the exception's text when an I/O step fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

// HTTP layer of the events: posts an event body and reports the answer.
final class EventTracker {
    // Told the status code of a finished request.
    interface IndexListener {
        void onResult(int statusCode);
    }

    // Posts the body as JSON off the caller's thread; the handler gets the response, or the error when there is none.
    final void postEvent(String url, JSONObject body, ResponseHandler handler) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            protected void runTask() {
                Request request = new Request(url, body);
                HttpURLConnection connection = null;
                // One try block covers connecting, writing and reading, so a failure at any of
                // these steps takes the enqueueReport path.
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    // Statuses of 400 and above are read from the error stream, which can be null;
                    // read turns a null stream into an empty body.
                    InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    request.setResponse(new Request.Response(status, read(in)));
                } catch (IOException e) {
                    handler.enqueueReport(request, e.toString());
                    // Returning here means handleResponse is reached only when the whole exchange
                    // succeeded.
                    return;
                } finally {
                    // Runs on both paths, after the body was read or the handler was told of the
                    // exception.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                handler.handleResponse(request);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Copies 4096-byte chunks until end of stream, then closes it and decodes all the bytes as
        // UTF-8 at once, so a multi-byte character split across two chunks stays intact.
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
