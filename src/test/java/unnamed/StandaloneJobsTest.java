/*
 * Each test drives one app helper directly under Robolectric and checks its result through
 * Robolectric's shadows or the helper's own getters. The only state shared across tests is the
 * application in app, which every test passes as its Context. The frequency-cap test reaches
 * FrequencyLimiter's protected members through the nested Limiter subclass. It simulates an
 * expired window by rewinding the stored last time instead of sleeping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The app layer's stand-alone jobs (AppLauncher, NotchHelper, AdResponseParser, the frequency cap,
// TimestampTracker, DensityUtils3, InstanceRegistry/PrefsStore), with the context holders and settings file set by App.
@RunWith(RobolectricTestRunner.class)
public class StandaloneJobsTest {
    /**
     * RuntimeEnvironment.getApplication returns the application Robolectric created for the
     * running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openUriStartsTheUrlAndRefusesAnEmptyOne() {
        assertTrue(AppLauncher.INSTANCE.openUri(app, "https://example.org/a"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/a", started.getDataString());
        // Starting an activity from an Application context rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the test checks that the flag is set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AppLauncher.INSTANCE.openUri(app, ""));
        // The earlier getNextStartedActivity already took the first intent off the queue, so null
        // here proves the empty URI started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The app's own package is always installed, which makes this a known true case.
        assertTrue(AppLauncher.INSTANCE.isPackageInstalled(app, app.getPackageName()));
    }

    @Test
    public void notchHeightIsZeroWithoutANotchEvenFullScreen() {
        // setup() drives the activity through create, start and resume, so it has a live window to
        // measure.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, NotchHelper.INSTANCE.getNotchHeight(activity));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(0, NotchHelper.INSTANCE.getNotchHeight(activity));
    }

    // App.onCreate set the context holders; the settings file is read through them.
    @Test
    public void configStoreReadsTheBundledSettingsThroughTheAppContext() {
        // assertSame proves the holder keeps the application instance itself, not a wrapper.
        assertSame(app, AdLogger.Companion.getContext());
        assertEquals(1, ConfigStore.INSTANCE.getVersionCode(app));
    }

    @Test
    public void adResponseParserBuildsAResponseOnlyWithAContentObject() throws Exception {
        // Every key the parser reads is a blank hidden string, so the document is keyed by "".
        JSONObject doc = new JSONObject().put("", new JSONObject().put("", 3));
        AdResponse response = AdResponseParser.parse(doc);
        assertNotNull(response);
        // The count 3 is read from the inner object under the same key.
        assertEquals(3, response.getContent().getCount());
        // A document without the content object gives null, not an empty response.
        assertNull(AdResponseParser.parse(new JSONObject().put("x", 1)));
    }

    @Test
    public void frequencyCapBlocksAtTheCapThenCoolsDownThenExpires() {
        Limiter limiter = new Limiter();
        // The test keeps its own reference to the store so it can read exposures and rewind last
        // times directly.
        FileStore store = new FileStore(app, "cap");
        limiter.setStorage(store);
        limiter.setMaxCount(2);
        limiter.setWindowMinutes(5);
        limiter.onStart("k");
        // With a cap of 2 in a 5-minute window, the first start checks 0, the second 1, and the
        // third 2, which also calls onLimited with the key.
        assertEquals(0, limiter.check("k"));
        limiter.onStart("k");
        assertEquals(1, limiter.check("k"));
        assertEquals(1, store.getExposures("k"));

        limiter.onStart("k");
        assertEquals(2, limiter.check("k"));
        assertEquals("k", limiter.limited);

        // Six minutes back is past the 5-minute window. The next check therefore returns 0, resets
        // the stored last time to 0, and counting starts over, so the following start gives 1
        // again.
        store.setLastTime("k", System.currentTimeMillis() - 6 * 60_000L);
        assertEquals(0, limiter.check("k"));
        assertEquals(0L, store.getLastTime("k"));
        limiter.onStart("k");
        assertEquals(1, limiter.check("k"));
    }

    @Test
    public void timestampTrackerMeasuresFromTheRecordedKeyInItsScope() throws Exception {
        // This is a singleton, so any timestamps recorded by other tests persist here.
        TimestampTracker tracker = TimestampTracker.Companion.getInstance();
        tracker.recordTimestamp("k", "s");
        Thread.sleep(30);
        long elapsed = tracker.getElapsedMillis("k", "s");
        // The 30 ms sleep sets the lower bound. The 10-second upper bound only guards against a
        // wildly wrong value.
        assertTrue(String.valueOf(elapsed), elapsed >= 30 && elapsed < 10_000);
        // Scope "other" holds no record of k, so the result is not measured from the recorded time
        // and exceeds 1,000,000,000 ms.
        assertTrue(tracker.getElapsedMillis("k", "other") > 1_000_000_000L);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxScalesByDensity() {
        // xhdpi has density 2.0, so 35 dp gives 70 px.
        assertEquals(70, DensityUtils3.Companion.dpToPx(app, 35f));
    }

    @Test
    public void instanceRegistryCachesOneStorePerName() {
        PrefsStore store = InstanceRegistry.INSTANCE.getInstance(app, "s");
        assertSame(store, InstanceRegistry.INSTANCE.getInstance(app, "s"));
        store.putLong("t", 42L);
        // Reading through PrefsStore's own getInstance sees the 42 written through the registry's
        // instance.
        assertEquals(42L, PrefsStore.Companion.getInstance(app, "s").getLong("t"));
    }

    /** FrequencyLimiter switched on, to reach the branches LogWriter switches off. */
    static class Limiter extends FrequencyLimiter {
        /**
         * Holds the key passed to onLimited, and stays null until the cap is hit.
         */
        String limited;

        int check(String key) {
            // The block state is reset to 0 before every checkFrequency, so each check starts from
            // the same state.
            setBlockState(0);
            return checkFrequency(key);
        }

        /**
         * Of these overrides, only onLimited keeps anything. The others return fixed values or do
         * nothing.
         */
        @Override public String getLogTag() { return "cap"; }
        @Override public void onCountChanged(String key, int count, int breaks, int windowCount, int total) { }
        @Override public void onLimited(String key) { limited = key; }
        @Override public int handle(String key, AdResult.AdRequestConfig config) { return 0; }
        @Override public boolean isReady() { return true; }
    }
}
