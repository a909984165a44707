package unnamed

import com.applovin.mediation.MaxReward
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import org.json.JSONObject

class AdEventReporter2(private val position: Int) : AdEventListener {
    override fun onAdRequest(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(
            StringFog.decrypt(""), position, ""
        )
    }

    override fun onAdLoaded(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(StringFog.decrypt(""), position, "")
    }

    override fun onAdLoadFailed(adInfo: AdInfo2, error: AdError3, extra: String) {
    }

    override fun onAdShown(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(
            StringFog.decrypt(""), position, ""
        )
    }

    override fun onAdClicked(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(
            StringFog.decrypt(""), position, ""
        )
    }

    override fun onAdClosed(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(StringFog.decrypt(""), position, "")
    }

    override fun onAdImpression(adInfo: AdInfo2, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(StringFog.decrypt(""), position, "")
    }

    override fun onReward(adInfo: AdInfo2, rewardEvent: AdRewardEvent, extra: String) {
        var rewardItem = JSONObject()
        if (rewardEvent is MaxReward) {
            Logger.i(
                StringFog.decrypt(""), StringFog.decrypt("")+ position +
                        StringFog.decrypt("")+ rewardEvent.label +
                        StringFog.decrypt("")+ rewardEvent.amount +"]"
            )
            rewardItem.put(StringFog.decrypt(""), rewardEvent.label)
            rewardItem.put(StringFog.decrypt(""), rewardEvent.amount)
        }else {
            rewardItem.put(StringFog.decrypt(""), 0)
            rewardItem.put(StringFog.decrypt(""), "")
        }
        Bridge.instance.gameCallback?.sendEvent(
            StringFog.decrypt(""), position, rewardItem.toString()
        )
    }

    override fun onAdError(adInfo: AdInfo2, error: AdError3, extra: String) {
        Bridge.instance.gameCallback?.sendEvent(
            StringFog.decrypt(""), position, error.errorMessage()
        )
    }
}
