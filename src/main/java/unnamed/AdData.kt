package unnamed

import android.os.Bundle

class AdData: AdInfo2 {
    override var adFormat: AdSlot = AdSlot.native
    override var adUnitId: String = ""
    override var adSourceId: String = ""

    var requestId: String = ""
    var bidResponse: String = ""

    var extras: Map<String, Any>? = null

    var responseInfo: AdResult? = null
    private var rewards = HashMap<String, Reward>()
    fun putReward(key: String, reward: Reward) {
        rewards[key] = reward
    }
    fun getReward(key: String): Reward? {
        return rewards[key]
    }

    val resultCode get() = responseInfo?.requestConfig?.code() ?: 1

    class Reward(
        val zoneId: String? = null,
        val adProviderType: String = "",
        val adProviderCode: String = "",
        val adProviderName: String= "",
        private val revenue: Double = 0.0,
        var bundle: Bundle? = null
    ) {
        fun getRevenueUsd() = revenue / 1000
    }
}
