package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's config and the listeners on it. The remote config's address is a hidden string the code does not hold, so
 * the config is the settings the Registry hands in; every update runs the listeners.
 */
public final class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    private final List<TimingListener> pending = new ArrayList<>();
    private final List<TimingListener> listeners = new CopyOnWriteArrayList<>();
    private volatile JSONObject settings = new JSONObject();
    /**
     * Until the first update, server time is 0 and the clocks are those read when the class
     * loaded.
     */
    private volatile TimingSample sample = new TimingSample(0L, System.currentTimeMillis(), SystemClock.elapsedRealtime());
    private boolean loaded;
    private ConfigCallback callback;
    private Router router;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    void init(Context context, List<ConfigSource> sources, StringHolder strings, ConfigCallback callback, JSONObject settings) {
        this.callback = callback;
        // The first update sets loaded, so listeners queued through runAsync before init run now.
        update(settings, 0L);
    }

    /** Takes a new config: keeps it with the clocks of this moment, then tells the router and the listeners. */
    void update(JSONObject config, long serverTime) {
        List<TimingListener> once;
        Router target;
        // These fields change together under the lock. runAsync then either queues before loaded
        // is set and is drained here, or sees loaded and runs directly, so no listener is lost or
        // run twice.
        synchronized (this) {
            settings = config;
            // Server time is paired with the wall and elapsed clocks read at the same moment.
            sample = new TimingSample(serverTime, System.currentTimeMillis(), SystemClock.elapsedRealtime());
            loaded = true;
            once = new ArrayList<>(pending);
            pending.clear();
            target = router;
        }
        // The router and the listeners are called outside the lock, so their work never runs while
        // it is held.
        if (target != null) target.setSettings(config);
        // Queued listeners run once. Listeners added with addListener run on every update, each in
        // its own task.
        for (TimingListener listener : once) runLater(listener);
        for (TimingListener listener : listeners) runLater(listener);
    }

    private void runLater(final TimingListener listener) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            protected void runTask() {
                try {
                    listener.onReady();
                } catch (Exception e) {
                    ErrorReporter.report(ConfigManager.class.getSimpleName(), String.valueOf(e), e, false);
                    // On any update, not only the first, a listener's exception ends the init as
                    // failed. Before init sets a callback, it is only reported.
                    ConfigCallback failed = callback;
                    if (failed != null) failed.onConfigFailed(String.valueOf(e));
                }
            }
        });
    }

    /** Runs the listener once, as soon as the config is there. */
    void runAsync(TimingListener listener) {
        synchronized (this) {
            if (!loaded) {
                pending.add(listener);
                return;
            }
        }
        runLater(listener);
    }

    void attach(Router router) {
        synchronized (this) {
            this.router = router;
        }
        router.setSettings(settings);
    }

    /** Runs the listener on every later config update. */
    void addListener(TimingListener listener) {
        listeners.add(listener);
    }

    JSONObject getSettings() {
        return settings;
    }

    TimingSample getSample() {
        return sample;
    }

    boolean isEnabled() {
        // With ENABLED missing, the SDK counts as enabled.
        return settings.optBoolean(JsonKeys.ENABLED, true);
    }

    boolean isTestMode() {
        return settings.optBoolean(JsonKeys.TEST_MODE, false);
    }

    double getSamplingRate() {
        // A missing rate gives 1.0.
        return settings.optDouble(JsonKeys.SAMPLING_RATE, 1.0);
    }

    /** How long a reported revenue waits before it is sent, in ms. */
    long getTimeout() {
        return settings.optLong(JsonKeys.REVENUE_DELAY, 0L);
    }

    /** False when the config's list under the key names this id: the SDK is not to run for it. */
    boolean check(String key, String id) {
        // Example: a list ["a","b"] and id "b" give false. A missing list, or a null id, gives
        // true.
        JSONArray blocked = settings.optJSONArray(key);
        if (blocked != null) {
            for (int i = 0; i < blocked.length(); i++) {
                if (blocked.optString(i).equals(id)) return false;
            }
        }
        return true;
    }
}
