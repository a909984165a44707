package unnamed

import android.os.Bundle
import android.view.View
import com.applovin.mediation.MaxAd

/**
 * Callbacks for ad lifecycle events; some take MaxAd and others take Bundle event data.
 */
interface AdLifecycleListener {

    fun onAdDisplayed(ad: MaxAd)

    fun onAdClicked(ad: MaxAd)

    fun onAdCreated(mAdLoadEvent: Bundle)

    fun onAdViewBound(view: View, adLoadEvent: Bundle)

    fun onAdInitialized(adLoadEvent: Bundle)

    fun onAdDestroyed(adLoadEvent: Bundle)

    /**
     * The second parameter has type AdError2.
     */
    fun onRewardEarned(event: Bundle, rewardEvent: AdError2)

    fun onRewardVerified(event: Bundle, mAppReward: AdError2)
}
