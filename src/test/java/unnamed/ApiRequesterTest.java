/*
 * Runs an HTTP server on a free local port, points ApiRequester's base URL at it, and checks a
 * request end to end. The handler records each request's method, path and body and replies with
 * the same JSON; /units gets status 200 and every other path gets 500. request polls while idling
 * the main Looper, so callbacks posted there can run, until the last outcome is something other
 * than a retry. ApiRequester is a singleton, so the base URL is reset after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// ApiRequester against a server on this machine: the AdInfo body is posted and the reply read into the class given.
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    /**
     * Reply.class is passed to request, and the result delivered for {"unit":"u-1"} carries unit
     * u-1.
     */
    public static class Reply {
        final String unit;
        Reply(String unit) { this.unit = unit; }
        public static Reply parse(JSONObject json) throws Exception { return new Reply(json.getString("unit")); }
    }

    private HttpServer server;
    private final List<String> received = new ArrayList<>();
    private final List<String> outcome = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from getAddress to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            boolean ok = exchange.getRequestURI().getPath().equals("/units");
            byte[] reply = "{\"unit\":\"u-1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
        ApiRequester.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        ApiRequester.INSTANCE.setBaseUrl(null);
        server.stop(0);
    }

    private void request(String path, AdInfo body) throws Exception {
        ApiRequester.INSTANCE.request(path, body, Reply.class, new ApiRequester.RequestHandler<Reply>(AdLogger.Companion.getContext()) {
            @Override public void onSuccess(Reply result, String content) { outcome.add(result.unit + " " + content); }
            @Override public void onRetryAttempt(String url, AdError3 error) { outcome.add("retry"); }
            @Override public void deliverError(AdError3 error) { outcome.add("error " + error.getMessage()); }
        });
        // Waits at most 500 × 10 ms and stops as soon as the last outcome is something other than
        // "retry".
        for (int i = 0; i < 500 && (outcome.isEmpty() || outcome.get(outcome.size() - 1).equals("retry")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsTheBodyAndReadsTheReply() throws Exception {
        AdInfo body = new AdInfo("app", "u-1", "banner");
        request("/units", body);
        // The posted body equals the AdInfo's string form.
        assertEquals(List.of("POST /units " + body), received);
        assertEquals(List.of("u-1 {\"unit\":\"u-1\"}"), outcome);
    }

    @Test
    public void aFailingServerIsRetriedThenTheErrorDelivered() throws Exception {
        request("/down", new AdInfo("app", "u-1", "banner"));
        // Three requests, the first plus two retries, then the error carrying the IOException for
        // HTTP 500.
        assertEquals(3, received.size());
        assertEquals(List.of("retry", "retry", "error java.io.IOException: HTTP 500"), outcome);
    }
}
