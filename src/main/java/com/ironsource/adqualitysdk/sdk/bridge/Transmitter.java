/*
 * Collects the SDK's events and sends them in batches. dispatch stamps each payload with a name
 * and time, hands it to the listeners through TaskExecutor and posts it through an EventNotifier
 * bound to the collector listener. processEvent stores events on the transmitter's own
 * HandlerThread. flushEvents takes up to 50 stored records under the instance lock, guarded by the
 * sending flag, and passes them as a JSONArray to a SaveEventTask. BatchResponseHandler clears the
 * flag when the batch ends and hands the status code to the ConnectivityChangeListener; the static
 * accessors give package helpers the shared parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Queues the SDK's events, stores them and sends them in batches to the event server.
public final class Transmitter {
    /**
     * One minute, handed out unchanged through getRetryDelay.
     */
    private static final long RETRY_DELAY_MS = 60000L;
    /**
     * Upper bound on records taken per flush: a store holding 120 events goes out as 50, 50 and
     * 20, one batch at a time, because the sending flag refuses a second batch while one is out.
     */
    private static final int BATCH_SIZE = 50;

    private final StateHolder stateHolder;
    private final boolean hasActivity;
    private final String userId;
    private final Handler handler;
    private final TimingReporter timingReporter;
    private final EventTracker eventTracker;
    private final UrlBuilder urlBuilder;
    private final SettingsStore settingsStore;
    private final AdQualityEvents events;
    /**
     * A CopyOnWriteArrayList, so the list handed to EventReceivedTask can be read while
     * addListener adds to it, with no lock.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList whose additions go through the synchronized setCallback, while
     * getListeners returns this live list itself rather than a copy.
     */
    private final List<SdkCallbacks.Callback> callbacks = new ArrayList<>();
    /**
     * Read before the CrashHandler is installed, so getDefaultExceptionHandler returns the handler
     * that was in place before this Transmitter.
     */
    private final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private final ConnectivityChangeListener connectivityListener;
    private final EventCollectorListener collectorListener;
    private final ResponseHandler batchHandler = new BatchResponseHandler(this);
    /**
     * True while a batch is out; it is read and written only under this Transmitter's monitor, in
     * flushEvents and onBatchDone.
     */
    private boolean sending;

    public Transmitter(Context context, StateHolder stateHolder, StringHolder stringHolder, boolean hasActivity, String userId) {
        this.stateHolder = stateHolder;
        this.hasActivity = hasActivity;
        this.userId = userId;
        // Each Transmitter starts its own thread before asking for its looper; processEvent and
        // InitializeTask then run on it in the order they were posted.
        HandlerThread thread = new HandlerThread(Transmitter.class.getSimpleName());
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.timingReporter = new TimingReporter(android.os.Process.myPid());
        this.eventTracker = new EventTracker();
        this.urlBuilder = new UrlBuilder(stringHolder);
        this.settingsStore = new SettingsStore(context);
        this.events = new AdQualityEvents(context, stateHolder);
        this.collectorListener = new EventCollectorListener(this);
        // Saved first, then replaced for the whole process; swapping the two lines would save the
        // CrashHandler itself as the previous handler.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        this.connectivityListener = new ConnectivityChangeListener(this, false);
        // Posted last, so InitializeTask runs on the handler thread only after every field is set.
        this.handler.post(new InitializeTask(this.connectivityListener));
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void addListener(EventListener listener) {
        this.listeners.add(listener);
    }

    public final synchronized void setCallback(SdkCallbacks.Callback callback) {
        this.callbacks.add(callback);
    }

    // Stamps the payload with the event name and time, hands it to the listeners and queues it.
    public final void dispatch(String eventName, JSONObject payload) {
        try {
            // Keys already present win: a payload that carries its own event name or timestamp
            // keeps it.
            if (!payload.has(JsonKeys.EVENT_NAME)) {
                payload.put(JsonKeys.EVENT_NAME, eventName);
            }
            if (!payload.has(JsonKeys.TIMESTAMP)) {
                payload.put(JsonKeys.TIMESTAMP, SdkUtils.getCalendarTimeMillis());
            }
        } catch (JSONException e) {
            // If a put fails, the event is dropped without notice and reaches neither the
            // listeners nor the queue.
            return;
        }
        // With no listeners, no task is queued on TaskExecutor.
        if (!this.listeners.isEmpty()) {
            TaskExecutor.execute(new EventReceivedTask(this.listeners, payload));
        }
        new EventNotifier(this.collectorListener).post(payload);
    }

    // Sends whatever is stored, now.
    public final void flushAll() {
        flushEvents(this);
    }

    static Handler getHandler(Transmitter transmitter) {
        return transmitter.handler;
    }

    // Whether the server took the last batch (a 2xx status), so that the next one may follow at once.
    static boolean isAccepted(Transmitter transmitter, int statusCode) {
        // The range is inclusive, so 200 and 299 count while 199 and 300 do not; the -1 that
        // enqueueReport passes when there is no response never counts.
        return statusCode >= 200 && statusCode <= 299;
    }

    static long getRetryDelay(Transmitter transmitter) {
        return RETRY_DELAY_MS;
    }

    static void doInitialize(Transmitter transmitter) {
        // Flushing at start sends any events already stored.
        flushEvents(transmitter);
    }

    // The batch on its way is done with, sent or not.
    static void onBatchDone(Transmitter transmitter) {
        // This is the same monitor flushEvents takes, so clearing the flag and checking it never
        // overlap.
        synchronized (transmitter) {
            transmitter.sending = false;
        }
    }

    static TimingReporter getTimingReporter(Transmitter transmitter) {
        return transmitter.timingReporter;
    }

    // Stores the event on the transmitter's thread, then runs onStored.
    static void processEvent(final Transmitter transmitter, final JSONObject event, final Runnable onStored) {
        // Posting keeps every store write on the transmitter's thread; onStored runs only after
        // add has returned.
        transmitter.handler.post(new Runnable() {
            @Override
            public void run() {
                transmitter.settingsStore.add(event);
                onStored.run();
            }
        });
    }

    // Takes a batch of stored events and has it built and sent, unless a batch is already on its way.
    static void flushEvents(Transmitter transmitter) {
        List<SettingsRecord> batch;
        synchronized (transmitter) {
            // A caller that arrives while a batch is out returns without reading the store, so no
            // record goes into two batches at once.
            if (transmitter.sending) {
                return;
            }
            batch = transmitter.settingsStore.getRecords(BATCH_SIZE);
            if (batch.isEmpty()) {
                // An empty store leaves sending false, so the next flush tries again.
                return;
            }
            // The flag is set before the lock is left, so a second flush is refused even before
            // the task starts.
            transmitter.sending = true;
        }
        // The JSON array is built outside the lock, from the records already taken.
        JSONArray array = new JSONArray();
        for (SettingsRecord record : batch) {
            array.put(record.getJson());
        }
        // The listener gets both the JSON array and the records it came from, together with the
        // shared batch handler.
        TaskExecutor.execute(new SaveEventTask(transmitter.events, transmitter.hasActivity, array,
                new EventGeneratedListener(transmitter, array, batch, transmitter.batchHandler)));
    }

    static EventTracker getEventTracker(Transmitter transmitter) {
        return transmitter.eventTracker;
    }

    static UrlBuilder getUrlBuilder(Transmitter transmitter) {
        return transmitter.urlBuilder;
    }

    static StateHolder getSettings(Transmitter transmitter) {
        return transmitter.stateHolder;
    }

    static Iterable<SdkCallbacks.Callback> getListeners(Transmitter transmitter) {
        return transmitter.callbacks;
    }

    static SettingsStore getSettingsStore(Transmitter transmitter) {
        return transmitter.settingsStore;
    }

    static Thread.UncaughtExceptionHandler getDefaultExceptionHandler(Transmitter transmitter) {
        return transmitter.defaultExceptionHandler;
    }

    // Outcome of one batch, handed to the ConnectivityChangeListener: the next batch follows at once after a 2xx,
    // else after the retry delay.
    private static final class BatchResponseHandler implements ResponseHandler {
        private final Transmitter transmitter;

        BatchResponseHandler(Transmitter transmitter) {
            this.transmitter = transmitter;
        }

        @Override
        public void handleResponse(Request request) {
            // Both paths clear the flag before calling onResult, so any flush reached from
            // onResult finds sending false.
            onBatchDone(this.transmitter);
            this.transmitter.connectivityListener.onResult(request.getResponse().getStatusCode());
        }

        @Override
        public void enqueueReport(Request request, String error) {
            onBatchDone(this.transmitter);
            // -1 stands for no response, which isAccepted treats as a failure.
            this.transmitter.connectivityListener.onResult(request.getResponse() != null ? request.getResponse().getStatusCode() : -1);
        }
    }
}
