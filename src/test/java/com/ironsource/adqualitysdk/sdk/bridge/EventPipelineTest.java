/*
 * Robolectric tests of the event pipeline around Transmitter. They cover storing and flushing
 * queued events, retry timing after a failed send, the 403 callback, the destroyed flag on revenue
 * events, and keeping failures inside the SDK while a response is handled. Building a Transmitter
 * installs a CrashHandler as the default uncaught-exception handler. setUp saves the previous
 * handler and tearDown restores it, so one test cannot leak its handler into the next. Each test
 * builds its own Transmitter on the Robolectric application.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The event pipeline as far as its hidden strings let it run (the string holders are passed as null: they cannot be built).
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    private Thread.UncaughtExceptionHandler previousHandler;
    private Application app;

    @Before
    public void setUp() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    // Queue: an event is kept in the store, oldest first and batch-limited, and the flush step follows the storing.
    @Test
    public void queuedEventsAreStoredInOrderThenFlushed() throws Exception {
        Transmitter transmitter = new Transmitter(app, null, null, false, "user");
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        CountDownLatch flushed = new CountDownLatch(2);
        // processEvent stores the event and then runs the given step. The latch reaches zero only
        // after both events have passed through.
        Transmitter.processEvent(transmitter, new JSONObject().put("n", 1), flushed::countDown);
        Transmitter.processEvent(transmitter, new JSONObject().put("n", 2), flushed::countDown);
        assertTrue(flushed.await(5, TimeUnit.SECONDS));

        // A batch limit of 1 returns just the oldest stored record, the one with n=1.
        List<SettingsRecord> batch = Transmitter.getSettingsStore(transmitter).getRecords(1);
        assertEquals(1, batch.size());
        assertEquals(1, batch.get(0).getJson().getInt("n"));
        Transmitter.getSettingsStore(transmitter).removeSetting(batch.get(0).getHolder());
        // Once that record is removed, a fresh SettingsStore on the same application reads n=2
        // first, so the records are visible beyond the Transmitter's own store object.
        assertEquals(2, new SettingsStore(app).getRecords(10).get(0).getJson().getInt("n"));
    }

    // A failed batch is retried after the retry delay; after a 2xx the next batch follows at once.
    @Test
    public void failedBatchWaitsForTheRetryDelay() {
        Transmitter transmitter = new Transmitter(app, null, null, false, "user");
        Looper looper = Transmitter.getHandler(transmitter).getLooper();
        ConnectivityChangeListener listener = new ConnectivityChangeListener(transmitter, false);

        // A 500 result schedules the next attempt on the Transmitter's looper about 60000 ms
        // ahead. The assertion allows 50 ms either way.
        listener.onResult(500);
        long due = shadowOf(looper).getNextScheduledTaskTime().toMillis();
        assertEquals(SystemClock.uptimeMillis() + 60000L, due, 50);

        // A 200 result schedules the next batch for now or earlier instead of after the retry
        // delay.
        listener.onResult(200);
        assertTrue(shadowOf(looper).getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis());
    }

    // HTTP 403: every callback set on the Transmitter is told, on the main thread (InitTask's callback switches the SDK off).
    @Test
    public void forbiddenResponseTellsTheCallbacks() {
        Transmitter transmitter = new Transmitter(app, null, null, false, "user");
        final List<String> told = new ArrayList<>();
        transmitter.setCallback(() -> told.add("off"));
        ResponseHandler outer = new ResponseHandler() {
            @Override
            public void handleResponse(Request request) {
            }

            @Override
            public void enqueueReport(Request request, String error) {
            }
        };
        EventResponseHandler handler = new EventResponseHandler(
                new EventGeneratedListener(transmitter, new JSONArray(), new ArrayList<>(), outer));
        Request request = new Request("", new JSONObject());
        request.setResponse(new Request.Response(403, ""));

        handler.handleResponse(request);
        // The callback is posted to the main looper, so it has not run before the looper is idled;
        // after idling it has run exactly once.
        assertTrue(told.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.size());
    }

    // A revenue event keeps, beside its revenue JSON, whether an activity was destroyed while it waited.
    @Test
    public void revenueEventKeepsTheActivityDestroyedFlag() throws Exception {
        Transmitter transmitter = new Transmitter(app, null, null, false, "user");
        BlockingQueue<JSONObject> sent = new LinkedBlockingQueue<>();
        transmitter.addListener(sent::add);
        MediationRevenueReporter reporter = new MediationRevenueReporter(new CallbackDispatcher(null, transmitter, null, null, null));
        // Sets the reporter's activity-destroyed flag to true before the revenue task runs.
        MediationRevenueReporter.access$30400(reporter, true);
        new ReportRevenueTask(reporter, new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.DT_FAIR_BID,
                ISAdQualityAdType.INTERSTITIAL, 1.5, "placement")).runTask();
        // The listener receives the sent JSON, whose ARGS array carries the flag, here [true].
        // poll waits up to 5 s, and a null result would make the test fail with an exception.
        assertEquals("[true]", sent.poll(5, TimeUnit.SECONDS).getJSONArray(JsonKeys.ARGS).toString());
    }

    // A failure while an answer is handled stays in the SDK's task: it is logged, not thrown to the app's handler.
    @Test
    public void failureWhileHandlingTheAnswerIsLoggedNotThrown() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Records anything thrown to the default handler, so the test can show that nothing
        // escapes.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        new EventTracker().postEvent("", new JSONObject(), new ResponseHandler() {
            @Override
            public void handleResponse(Request request) {
            }

            @Override
            public void enqueueReport(Request request, String error) {
                // Throws from the report callback to simulate a failure while the response is
                // handled.
                throw new IllegalStateException(error);
            }
        });
        // Polls for up to about 5 s (500 rounds of 10 ms) until the failure is either logged or
        // escapes.
        for (int i = 0; i < 500 && uncaught.isEmpty() && !logged(); i++) Thread.sleep(10);
        assertTrue(logged());
        assertTrue(uncaught.isEmpty());
    }

    private static boolean logged() {
        // Matches a log item that carries an IllegalStateException under a tag starting with
        // EventTracker's class name.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable instanceof IllegalStateException && item.tag.startsWith(EventTracker.class.getName())) return true;
        }
        return false;
    }
}
