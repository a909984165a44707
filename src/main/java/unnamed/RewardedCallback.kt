package unnamed

import android.os.Bundle

/** Events of a rewarded ad: those of an interstitial, plus the reward and the end of the video. */
interface RewardedCallback : InterstitialCallback {

    fun onRewarded(bundle: Bundle, reward: AdRewardEvent)

    /**
     * Empty by default, so implementers that ignore video completion need not override it.
     */
    fun onVideoComplete() {}
}
