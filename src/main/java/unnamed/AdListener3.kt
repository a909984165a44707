package unnamed

import android.os.Bundle

/**
 * The pipeline's internal events, from the per-ad loaders up to the placement (also called ExcellentAd). The name
 * argument is the loader id of the source the event comes from.
 */
interface AdListener3 {
    fun onAdReady(adSlot: AdData)

    fun onAdLoaded(name: String, ext: Bundle?, adSlot: AdData)

    fun onAdFail(name: String, ext: Bundle?, adSlot: AdData, error: AdError3)

    fun onAdRendered(name: String, ext: Bundle?, adSlot: AdData)

    fun onAdClick(name: String, ext: Bundle?, adSlot: AdData)

    /**
     * event is the bid outcome given to AdLoader.showInActivity; null when none was set.
     */
    fun onAdShow(name: String, ext: Bundle?, adSlot: AdData, event: AdEvent?)

    fun onAdImpression(name: String, adSlot: AdData)

    /**
     * The only event with no source name and no ad data.
     */
    fun onAdClose()

    fun onAdComplete(name: String, adSlot: AdData)

    fun onAdDismiss(name: String, adSlot: AdData)

    fun onAdError(name: String, ext: Bundle?, adSlot: AdData, error: AdError3)

    fun onReward(name: String, ext: Bundle?, adSlot: AdData, result: AdRewardEvent)
}
