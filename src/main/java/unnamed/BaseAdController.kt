package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** Base of the public placements: the Activity they were made with (held weakly) and the placement id. */
open class BaseAdController(context: Context, placementId: String, private val adType: AdSlot) {

    /**
     * Weak, so the placement does not keep the Activity alive.
     */
    private val contextRef = WeakReference(context)
    /**
     * Falls back to the given context when applicationContext is null.
     */
    private val appContext: Context = context.applicationContext ?: context

    @get:JvmName("placementIdValue")
    val placementId: String = placementId

    fun getPlacementId(): String = placementId

    /** The Activity, or the application context once the Activity is gone. */
    @get:JvmName("activityContextValue")
    val activityContext: Context get() = contextRef.get() ?: appContext

    fun getActivityContext(): Context = activityContext

    fun logStatus() {
        AdLogger.log("[$placementId] ${adType.label} ${javaClass.simpleName} ${activityContext.javaClass.simpleName}")
    }
}
