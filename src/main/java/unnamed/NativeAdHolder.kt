/*
 * Wraps one placement in a lazily built AdConfig2 bound to the reward slot and forwards load,
 * readiness, show and render calls to it. The AdConfig2 is created on first use, under a lock,
 * from the placement id, the slot, this class's simple name and the core taken from AdSdkHolder.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class NativeAdHolder(
    context: Context,
    natAdUnitId: String,
) : BaseAdController(
    context = context,
    placementId = natAdUnitId,
    adType = AdSlot.reward
) {
    private val adState: AdConfig2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdConfig2(
            placementId,
            AdSlot.reward,
            javaClass.simpleName,
            AdSdkHolder.getInstance(
                context
            ).getCore()
        )
    }

    init {
        // An empty id only logs a warning; construction still completes.
        if (TextUtils.isEmpty(placementId)) {
            AdLogger.warn(StringFog.decrypt("U1dlWVhDe1cQ04mN1ZqK"))
        }
    }

    fun destroy() {
        adState.release()
    }

    fun loadAd(adListener: AdListener2) {
        adState.bind(AdSlot.reward, adListener)
    }

    fun showAd(adContainer: ViewGroup, positionId: Int) {
        logStatus()
        adState.setContainer(adContainer)
        adState.attachTo(activityContext, adContainer, positionId)
    }

    /**
     * Null extras select the one-argument validate overload; otherwise the map is passed through.
     */
    fun isReady(extras: Map<String, Any>?) = if (extras == null) {
        adState.validate(activityContext)
    } else {
        adState.validate(activityContext, extras)
    }

    fun renderAd(adContainer: ViewGroup, positionId: Int, extras: Map<String, Any>?) {
        // prepareFallback gets the container and position before either showAd overload, whatever
        // the extras.
        adState.prepareFallback(adContainer, positionId, true)
        if (extras == null) {
            adState.showAd(activityContext)
        } else {
            adState.showAd(activityContext, extras)
        }
    }
}
