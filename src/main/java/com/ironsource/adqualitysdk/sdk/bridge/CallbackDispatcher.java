package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the connectors (the SDK's own and one per ad network the config names), keeps which ones are bound, and
 * hands the script's and the reporters' events on to the transmitter.
 */
public final class CallbackDispatcher {
    private final Router router;
    private final Transmitter transmitter;
    private final String id;
    private final ConnectorLoader loader;
    private final ISAdQualityInitListener callbacks;
    private final List<ISAdQualityAdListener> adListeners = new CopyOnWriteArrayList<>();
    /**
     * Synchronized because connect tasks run on TaskExecutor threads and reach this set through
     * access$31300. access$30200 reads it to skip connectors already bound.
     */
    private final Set<ConfigSource> boundSources = Collections.synchronizedSet(new HashSet<ConfigSource>());
    /** Per connector key: whether its network's SDK is present. */
    private final Map<String, Object> params = new ConcurrentHashMap<>();
    private final Map<String, Object> headers = new ConcurrentHashMap<>();
    private volatile JSONObject settings = new JSONObject();
    /** The config's script modules. */
    private volatile ConfigGroup scripts;
    private volatile Context context;
    private volatile Runnable onDone;

    CallbackDispatcher(Router router, Transmitter transmitter, String id, ConnectorLoader loader,
                       ISAdQualityInitListener callbacks) {
        this.router = router;
        this.transmitter = transmitter;
        this.id = id;
        this.loader = loader;
        this.callbacks = callbacks;
        // A null id leaves the header out, since ConcurrentHashMap takes no null values.
        if (id != null) headers.put(JsonKeys.ID, id);
    }

    void addAdListener(ISAdQualityAdListener listener) {
        adListeners.add(listener);
    }

    ISAdQualityInitListener getCallbacks() {
        return callbacks;
    }

    Map<String, Object> getParams() {
        return params;
    }

    Map<String, Object> getHeaders() {
        return headers;
    }

    /**
     * Hands an ad's display or close (the network name, then the ad type's code) to the host's ad listeners; sends any
     * other event: its payload is the first argument when that is a JSON object, with the other arguments as a list.
     */
    public void dispatch(String event, List<Object> args) {
        if ("adDisplayed".equals(event) || "adClosed".equals(event)) {
            // Ad events need the network name as a String at index 0 and a Number at index 1.
            // Fewer or differently typed arguments throw here, before any listener runs.
            String name = (String) args.get(0);
            ISAdQualityAdType type = ISAdQualityAdType.fromInt(((Number) args.get(1)).intValue());
            for (ISAdQualityAdListener listener : adListeners) {
                if ("adDisplayed".equals(event)) listener.adDisplayed(name, type);
                else listener.adClosed(name, type);
            }
            return;
        }
        // Examples: [obj, 1, "x"] sends obj with ARGS [1,"x"]; [obj] sends obj unchanged; [1] and
        // [] each send a new object with ARGS [1] and [] respectively.
        boolean leading = !args.isEmpty() && args.get(0) instanceof JSONObject;
        JSONObject payload = leading ? (JSONObject) args.get(0) : new JSONObject();
        List<Object> rest = leading ? args.subList(1, args.size()) : args;
        if (!leading || !rest.isEmpty()) {
            try {
                // A leading JSONObject is the caller's own object, so the ARGS key is added to it
                // in place.
                payload.put(JsonKeys.ARGS, new JSONArray(rest));
            } catch (Exception e) {
                // A failed put is only reported, and the payload is still sent without the list.
                ErrorReporter.report(CallbackDispatcher.class.getSimpleName(), String.valueOf(e), e, false);
            }
        }
        transmitter.dispatch(event, payload);
    }

    /**
     * Connects the source, when the config lets it run, in a task of its own that also makes its bridge: a source
     * that fails stops only there.
     */
    private void connect(final Context ctx, final ConfigSource source, final Runnable done) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            protected void runTask() {
                // Checked when the task runs, so the config at that moment decides, not the one at
                // scheduling.
                if (!router.isEnabled(source)) return;
                new ConnectTask(CallbackDispatcher.this, ctx, SdkInfo.getAppKey(), source.getBridge(),
                        transmitter.getUserId(), id, source, done).runTask();
            }
        });
    }

    /** Applies the config's settings, and loads its script modules. */
    static void access$32500(CallbackDispatcher d, JSONObject settings) {
        // Settings are stored before the scripts are rebuilt, so access$31800 already sees the new
        // settings. A missing SCRIPTS object hands null to ConfigGroup.
        d.settings = settings;
        d.scripts = new ConfigGroup(JsonKeys.SCRIPTS, settings.optJSONObject(JsonKeys.SCRIPTS));
    }

    /** Starts the SDK's own connector (after its profile id) and every other connector the config lets run. */
    static void access$30900(CallbackDispatcher d, Context ctx, List<ConfigSource> sources, Runnable done) {
        d.context = ctx;
        d.onDone = done;
        // The SDK's own connector starts from this task only, which is why SdkSettings sources are
        // skipped in the loop below.
        TaskExecutor.execute(new ProfileIdSetupTask(d, ctx, done));
        for (ConfigSource source : sources) {
            if (!(source instanceof SdkSettings)) d.connect(ctx, source, done);
        }
    }

    /** After a config update: starts the connectors the config now lets run and that are not bound yet. */
    static void access$30200(CallbackDispatcher d) {
        // No context is stored before access$30900 runs. Until then an update starts nothing, and
        // the first start call connects every source.
        if (d.context == null) return;
        for (ConfigSource source : d.router.getSources()) {
            // Only sources that are not yet in boundSources are connected, so a bound connector is
            // never started again by an update.
            if (!(source instanceof SdkSettings) && !d.boundSources.contains(source)) {
                d.connect(d.context, source, d.onDone);
            }
        }
    }

    static ConnectorLoader access$30800(CallbackDispatcher d) {
        return d.loader;
    }

    static CallParams access$32300(CallbackDispatcher d, Context ctx, String appKey, BridgeBase bridge) {
        return new CallParams(ctx, appKey, bridge);
    }

    static void access$31100(CallbackDispatcher d, Context ctx, String userId, String sessionId, ConfigSource source,
                             CallParams params, boolean enabled, BridgeBase bridge, Runnable done) {
        TaskExecutor.execute(new ServiceBindTask(d, params, source, params.getAppKey(), enabled, userId, bridge, done, ctx));
    }

    static Set<ConfigSource> access$31300(CallbackDispatcher d) {
        return d.boundSources;
    }

    /** Whether the connector's network SDK is in the app. */
    static boolean access$31700(CallParams params) {
        return params.isAvailable();
    }

    /** Records the bound connector and runs its start call. */
    static void access$30600(CallbackDispatcher d, CallParams params, String userId) {
        // Keys this connector as present. A second start under the same key just overwrites TRUE.
        d.params.put(params.getKey(), Boolean.TRUE);
        // A null user id keeps the earlier USER_ID header, since the map takes no null values.
        if (userId != null) d.headers.put(JsonKeys.USER_ID, userId);
        TaskExecutor.execute(new ConnectorHandleTask(params));
    }

    /** Whether the config switches the connector under this key off. */
    static boolean access$31800(CallbackDispatcher d, String key) {
        JSONObject part = d.settings.optJSONObject(key);
        // Examples: no object under the key gives false (on); an object whose ENABLED is false
        // gives true; an object without ENABLED gives false.
        return part != null && !part.optBoolean(JsonKeys.ENABLED, true);
    }
}
