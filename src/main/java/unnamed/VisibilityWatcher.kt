package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches whether an interstitial comes up over an Activity: from start() until stop(), an error reported through
 * notifyError reaches the listeners with visibility 0.
 */
class VisibilityWatcher private constructor(activity: Activity) {

    interface VisibilityListener {
        fun onVisibilityChanged(visibility: Int, throwable: AdError3?)
    }

    /**
     * A weak reference, so the watcher does not keep the Activity alive; the log line may then
     * print null.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Copy-on-write, so a listener can be added while an error is being delivered.
     */
    private val listeners = CopyOnWriteArrayList<VisibilityListener>()

    @Volatile
    private var watching = false

    fun addListener(listener: VisibilityListener) {
        // addIfAbsent keeps one listener from being called twice for one error.
        listeners.addIfAbsent(listener)
    }

    fun start() {
        watching = true
    }

    fun stop() {
        watching = false
    }

    fun notifyError(error: AdError3) {
        if (!watching) return
        // Cleared before notifying, so one watch reports at most one error until start() is called
        // again.
        watching = false
        AdLogger.log("not shown over ${activityRef.get()}: $error")
        listeners.forEach { it.onVisibilityChanged(0, error) }
    }

    companion object {
        fun create(activity: Activity): VisibilityWatcher = VisibilityWatcher(activity)
    }
}
