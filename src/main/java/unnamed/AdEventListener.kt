package unnamed

/** A placement's listener that also hears clicks, impressions and rewards. */
interface AdEventListener : AdListener2 {
    fun onAdClicked(adInfo: AdInfo2, extra: String)

    fun onAdImpression(adInfo: AdInfo2, extra: String)

    fun onReward(adInfo: AdInfo2, rewardEvent: AdRewardEvent, extra: String)
}
