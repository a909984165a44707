package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The app layer's ad core (instance side) and, in its companion, the static log façade over [Logger] and the
 * application context (set by the Application's onCreate).
 */
class AdLogger {
    private var key: String? = null
    private var holder: AdSdkHolder? = null
    private var logLevel = 0
    /**
     * Volatile, so a change from one thread is seen by others.
     */
    @Volatile private var busy = false

    /** The app id sent with each placement request: the app key. */
    val appId: String? get() = key

    /** The common parameters added to each placement request (also read as commonParams). */
    val extras = HashMap<String, String>()
    val commonParams: HashMap<String, String> get() = extras

    /** The Activity last resumed, while it is not paused. */
    @Volatile
    var activity: Activity? = null
        /**
         * Changed only by the lifecycle callbacks registered in init.
         */
        private set

    fun currentActivity(): Activity? = activity

    /** The current Activity (callers fall back to a context of their own). */
    fun getCore(): Context? = activity

    fun getKey(): String? = key

    fun getFactory(): AdSdkHolder? = holder

    /** Keeps the app key and follows the resumed Activity. */
    fun init(context: Context, key: String?) {
        this.key = key
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(a: Activity) { activity = a }
            // Identity check: a pause of some other Activity leaves the stored one in place.
            override fun onActivityPaused(a: Activity) { if (activity === a) activity = null }
            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            // Cleared on destroy too, so a finished Activity is not kept.
            override fun onActivityDestroyed(a: Activity) { if (activity === a) activity = null }
        })
    }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    /** Whether a placement reply is being handled. */
    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    /**
     * Keeps the holder the adapters are made with, initialises the networks with the app's settings and
     * fetches again the placements cached earlier.
     */
    fun setHolder(holder: AdSdkHolder) {
        // Set before the adapters are made, since they are created from this holder.
        this.holder = holder
        val ctx = getAppContext()
        // Reads the lateinit application context, so App.onCreate must have run first.
        val settings = ConfigStore.getConfig(ctx).toStringBundle()
        // Init failures are only logged, with the status each adapter reports.
        listOf<AdComponent>(MBridgeAdManager.getOrCreate(holder), PangleAdAdapter.getOrCreate(holder), BigoAdProvider.getInstance(holder))
            .forEach { adapter ->
                adapter.initialize(NetworkConfig(settings, null), ctx, object : AdComponent.InitCallback {
                    override fun onInitResult(status: Int) = i("${adapter.javaClass.simpleName} init $status")
                })
            }
        // Runs right after the inits are started, not after they report back.
        AdCacheManager3.restoreCachedAds(this, key ?: "", ctx)
    }

    companion object {
        private const val TAG = "AdLogger"

        /** The application context, read as `AdLogger.context`, `getContext()` and `getAppContext()`. */
        @get:JvmName("appContext")
        @set:JvmName("appContext")
        lateinit var context: Context

        fun getContext(): Context = context

        fun getAppContext(): Context = context

        fun isDebug(): Boolean = Logger.isDebug()

        /**
         * A null tag falls back to "AdLogger". warn and debug are the same as w and d.
         */
        fun log(msg: String, tag: String? = null) = Logger.log(tag ?: TAG, msg)

        fun i(msg: String, tag: String? = null) = Logger.i(tag ?: TAG, msg)

        fun d(msg: String, tag: String? = null) = Logger.d(tag ?: TAG, msg)

        fun w(msg: String, tag: String? = null) = Logger.w(tag ?: TAG, msg)

        fun e(msg: String) = Logger.e(TAG, msg)

        fun warn(msg: String, tag: String? = null) = Logger.w(tag ?: TAG, msg)

        fun debug(msg: String, tag: String? = null) = Logger.d(tag ?: TAG, msg)

        fun info(msg: String) = Logger.i(TAG, msg)

        fun error(msg: String) = Logger.e(TAG, msg)
    }
}
