/*
 * Robolectric tests of SDK initialisation through the Registry. The first checks that init results
 * reach the host's listener on the main thread, whichever thread reports them. The second checks
 * that a validation task queued before the config arrives ends the init with an EXCEPTION_ON_INIT
 * failure. setUp builds a config whose listener records each result together with whether it ran
 * on the main looper, then waits for an InitTask stop to appear in the log. await idles the main
 * looper between polls, so posts to the main thread get delivered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// The init flow through the Registry, as far as the hidden strings let it run.
@RunWith(RobolectricTestRunner.class)
public class InitFlowTest {
    private final List<String> results = new ArrayList<>();
    private Application app;
    private ISAdQualityConfig config;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        config = new ISAdQualityConfig("user", false, ISAdQualityLogLevel.DEBUG, null, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                results.add("success main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                results.add(error + " " + message + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // The App's own start (boot) has run its InitTask before this test's one.
        await(() -> initTaskStops() > 0);
    }

    private static int initTaskStops() {
        int stops = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Counts log items whose tag ends in .InitTask and whose throwable is a
            // StringIndexOutOfBoundsException.
            if (item.tag.endsWith(".InitTask") && item.throwable instanceof StringIndexOutOfBoundsException) stops++;
        }
        return stops;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Tries up to 500 rounds, idling the main looper and sleeping 10 ms in each (about 5 s).
        // It then checks the condition one last time, so a timeout fails with the message.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void initFailureReachesTheHostListenerOnTheMainThread() throws Exception {
        Registry.getInstance().initialize(app, "key", config);
        final InitListener listener = new InitListener(new InitTask(Registry.getInstance(), config, "key", app, null));
        // Reports a failure from a worker thread. After join nothing has been recorded yet,
        // because the result reaches the listener only through the main looper.
        Thread worker = new Thread(() -> listener.adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, "late"));
        worker.start();
        worker.join();
        assertTrue(results.isEmpty());
        await(() -> !results.isEmpty());
        assertEquals("[CONNECTOR_LOAD_TIMEOUT late main=true]", results.toString());

        // Success takes the same route: it is reported from another thread and recorded second, on
        // the main thread.
        new Thread(listener::adQualitySdkInitSuccess).start();
        await(() -> results.size() > 1);
        assertEquals("success main=true", results.get(1));
    }

    // Validation (the kill switch) waits for the config, then stops on its hidden list key; the failure ends the init.
    @Test
    public void validationRunsOnceTheConfigIsThereAndItsFailureEndsTheInit() throws Exception {
        Registry.getInstance().initialize(app, "key", config);
        InitTask task = new InitTask(Registry.getInstance(), config, "key", app, null);
        // The validation task is queued before the ConfigManager is initialised. The expected
        // first result is EXCEPTION_ON_INIT with an ArrayIndexOutOfBoundsException, delivered on
        // the main thread.
        ConfigManager.getInstance().runAsync(new ValidationTask(task, "device"));
        ConfigManager.getInstance().init(app, Registry.getInstance().getConnectorSource(), null,
                new ConfigCallback(task), new JSONObject());
        await(() -> !results.isEmpty());
        assertTrue(results.toString(), results.get(0).startsWith("EXCEPTION_ON_INIT java.lang.ArrayIndexOutOfBoundsException"));
        assertTrue(results.get(0).endsWith("main=true"));
    }
}
