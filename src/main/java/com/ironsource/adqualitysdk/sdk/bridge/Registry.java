package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The SDK's one state: what the init flow builds, the host's listeners, and whether the SDK is on. */
public final class Registry {
    /** How long the connectors get to load before the init result is reported. */
    private static final long CONNECTOR_LOAD_TIMEOUT_MS = 15000L;
    /**
     * A single instance is built when the class loads. The constructor fixes the connector list.
     */
    private static final Registry instance = new Registry();

    private volatile ISAdQualityInitListener initListener;
    private volatile ISAdQualityAdListener adListener;
    private volatile boolean testMode;
    private volatile boolean enabled;
    private volatile boolean ready;
    private StateHolder stateHolder;
    private StringHolder stringHolder;
    private Context context;
    private Context startContext;
    private DeviceInfo systemInfo;
    private SdkCallbacks sdkCallbacks;
    private final List<ConfigSource> connectorSource = new ArrayList<>();
    private final JSONObject settings = new JSONObject();
    private Router router;
    private ConnectivityReceiver connectivityReceiver;
    private Transmitter transmitter;
    private CallbackDispatcher dispatcher;
    private MediationRevenueReporter revenueReporter;
    private SegmentReporter segmentReporter;

    /**
     * The order is fixed: the SDK's own settings first, then the network sources, then
     * MyTargetConfigSource and HyprMxConfigSource.
     */
    private Registry() {
        connectorSource.add(new SdkSettings());
        connectorSource.addAll(NetworkSource.all());
        connectorSource.add(new MyTargetConfigSource());
        connectorSource.add(new HyprMxConfigSource());
    }

    public static Registry getInstance() {
        return instance;
    }

    /** Keeps the host's init listener and runs InitTask on a worker thread. */
    public void initialize(Context ctx, String appKey, ISAdQualityConfig config) {
        // The listener is stored before the task starts, so init callbacks can reach it. config
        // must not be null.
        this.initListener = config.getInitListener();
        Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
        // Precondition: for a non-activity context, the application context must be an
        // Application, or the cast throws.
        Application app = activity != null ? activity.getApplication() : (Application) ctx.getApplicationContext();
        TaskExecutor.execute(new InitTask(this, config, appKey, app, activity));
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    ISAdQualityAdListener getAdListener() {
        return adListener;
    }

    public void sendSegment(ISAdQualitySegment segment) {
        // The field is read once into a local. Calls made before a reporter is set are dropped
        // without error.
        SegmentReporter reporter = segmentReporter;
        if (reporter != null) reporter.send(segment);
    }

    public void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        // Same rule as sendSegment: no reporter yet means the revenue is dropped.
        MediationRevenueReporter reporter = revenueReporter;
        if (reporter != null) reporter.reportRevenue(revenue);
    }

    void applyLogLevel(ISAdQualityLogLevel level) {
        Logger.setLevel(level);
    }

    /** Test mode: the SDK's state says so, and each event report is also broadcast on the device. */
    void setTestMode(boolean testMode) {
        this.testMode = testMode;
        // Also mirrored into the state holder, which is created on first use.
        getStateHolder().setEnabled(testMode);
    }

    boolean isTestMode() {
        return testMode;
    }

    /**
     * Created lazily under the instance lock, so concurrent first callers share one holder.
     */
    synchronized StateHolder getStateHolder() {
        if (stateHolder == null) stateHolder = new StateHolder();
        return stateHolder;
    }

    synchronized StringHolder getStringHolder() {
        if (stringHolder == null) stringHolder = new StringHolder();
        return stringHolder;
    }

    void setContext(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    void setSystemInfo(DeviceInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    void setSdkCallbacks(SdkCallbacks sdkCallbacks) {
        this.sdkCallbacks = sdkCallbacks;
    }

    /**
     * Returns the live list, not a copy. Callers see and change the same sources.
     */
    List<ConfigSource> getConnectorSource() {
        return connectorSource;
    }

    /**
     * The live settings object, shared by every caller.
     */
    JSONObject getSettings() {
        return settings;
    }

    void setRouter(Router router) {
        this.router = router;
    }

    Router getRouter() {
        return router;
    }

    /** Registers the battery receiver, which hands the battery state broadcasts to AppInfo. */
    void startServices(Context context) {
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right after
        // registering.
        context.registerReceiver(new IntentReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    void setTransmitter(Transmitter transmitter) {
        this.transmitter = transmitter;
    }

    Transmitter getTransmitter() {
        return transmitter;
    }

    void setDispatcher(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CallbackDispatcher getDispatcher() {
        return dispatcher;
    }

    void setRevenueReporter(MediationRevenueReporter revenueReporter) {
        this.revenueReporter = revenueReporter;
    }

    void setSegmentReporter(SegmentReporter segmentReporter) {
        this.segmentReporter = segmentReporter;
    }

    /** The end of the set-up: the user id joins the SDK's state, the connectors will start in this context, the SDK is on. */
    void finishSetup(Context context, String userId) {
        getStateHolder().setIdentifier(userId);
        this.startContext = context;
        // enabled is written last and is volatile. A thread that sees it true also sees the id and
        // startContext.
        enabled = true;
    }

    /** Starts watching the network: the connectivity receiver registers itself with the context. */
    void registerReceiver(Context context) {
        this.connectivityReceiver = new ConnectivityReceiver(context);
    }

    /** The connector-load timeout: when it runs out, the init result is reported. */
    void startTimers() {
        // Runs on the main thread after 15000 ms, whether or not the connectors have finished.
        MainThread.post(new SdkInitStep(dispatcher), CONNECTOR_LOAD_TIMEOUT_MS);
    }

    /** Starts the connectors through the dispatcher. */
    void loadAds() {
        // Uses the context from finishSetup. Called before it, the start gets null.
        TaskExecutor.execute(new SdkStartTask(dispatcher, startContext, null));
    }

    void onInitFailed(ISAdQualityInitError error, String message) {
        // Failure callbacks go to the main thread. ready is left unchanged.
        MainThread.post(new InitFailedTask(initListener, error, message));
    }

    void onInitSuccess() {
        // ready is set before the callback is posted, so the listener already sees isReady true.
        ready = true;
        MainThread.post(new InitSuccessTask(initListener));
    }

    /** Switches the SDK off: on a failed validation and when the event server answers 403. */
    void disable() {
        // Only enabled is cleared. ready keeps its value.
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }
}
