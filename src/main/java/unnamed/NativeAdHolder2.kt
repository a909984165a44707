/*
 * Forwards listener binding, loading, showing, rendering and release for one splash-slot placement
 * to an AdConfig2 helper. The helper is built lazily on first use from the placement id, this
 * class's simple name and the core from AdSdkHolder. This class does not enforce any order of
 * calls.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.core.cache.StringFog

class NativeAdHolder2(context: Context, natAdUnitId: String) :
    BaseAdController(context, natAdUnitId, AdSlot.splash) {

    private val adUnitId = natAdUnitId

    /**
     * Because the helper is lazy, calling destroy before anything else still builds the helper,
     * only to release it.
     */
    private val helperLazy: Lazy<AdConfig2> = lazy {
        AdConfig2(
            /* slotId      = */ this.getPlacementId(),
            /* adSlot      = */ AdSlot.splash,
            /* providerTag = */ this::class.java.simpleName,
            /* core        = */ AdSdkHolder.getInstance(context).getCore()
        )
    }

    private val helper by helperLazy

    init {
        if (TextUtils.isEmpty(this.getPlacementId())) {
            AdLogger.log(StringFog.decrypt("U1dlWVhDe1cQ04mN1ZqK"))
        }
    }

    fun destroy() {
        helper.release()
    }

    fun setListener(listener: AdListener2) {
        helper.bind(AdSlot.splash, listener)
    }

    fun load() {
        logStatus()
        helper.load(this.getActivityContext())
    }

    fun show(group: ViewGroup, map: Map<String, Any>?): Boolean {
        // A null map selects the overload that takes only the context and the named target.
        return map?.let {
            helper.showAd(this.getActivityContext(), it, group)
        } ?: helper.showAd(this.getActivityContext(), target = group)
    }

    fun render(group: ViewGroup, map: Map<String, Any>?) {
        map?.let {
            helper.loadAd(this.getActivityContext(), it, group)
        } ?: helper.loadAd(this.getActivityContext(), container = group)
    }
}
