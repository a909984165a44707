package unnamed

import android.os.Bundle
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import org.json.JSONObject

/**
 * The request handed to a network adapter for one source: the app's ad unit, the network's unit (slot), the
 * source name, the prices and the source's settings; the bid outcome once shown. The adapters read the same
 * values under several names.
 */
class AdRequest(
    private val adId: String,
    private val adType: String,
    val slotId: String,
    private val sourceName: String,
    private val settings: JSONObject
) {
    /**
     * Null until setEvent, so the win price reads 0.0 until then.
     */
    private var event: AdEvent? = null
    private var requestConfig: AdResult.AdRequestConfig? = null

    /** The source's eCPM, in US dollars per thousand impressions. */
    private var ecpm = 0.0

    /** The network's unit, which also names this loader. */
    val loaderId: String get() = slotId
    val key: String get() = slotId
    @get:JvmName("requestIdValue") val requestId: String get() = slotId
    fun getRequestId(): String = slotId

    @get:JvmName("adUnitIdValue") val adUnitId: String get() = adId
    fun getAdUnitId(): String = adId

    val label: String get() = sourceName
    val adLabel: String get() = sourceName
    fun getSourceName(): String = sourceName

    val extraInfo: String get() = adType
    fun getAdType(): String = adType

    /** Revenue of one impression, in US dollars. */
    @get:JvmName("priceValue") val price: Double get() = ecpm / 1000
    fun getPrice(): Double = price
    val revenue: Double get() = price
    val bidPrice: Double get() = price
    /**
     * Unlike price, revenue and bidPrice, this one is the per-thousand eCPM.
     */
    val bidRevenue: Double get() = ecpm
    fun getEcpm(): Double = ecpm

    /** The source's settings as strings. */
    val extras: Bundle get() = settings.toStringBundle()

    val winPrice: Double get() = event?.getWinPrice() ?: 0.0
    val winCurrency: String get() = event?.currency ?: ""
    fun getAuctionPrice(): Double = winPrice

    fun setEcpm(value: Double) {
        ecpm = value
    }

    fun setEvent(event: AdEvent) {
        this.event = event
    }

    fun setRequestConfig(config: AdResult.AdRequestConfig) {
        requestConfig = config
    }

    fun reportEvent(extra: Map<String, Any>) {
        // The entries of extra are added after the unit, slot and source.
        EventTracker2.send(StringFog.decrypt(""), EventTracker2.Builder().put(StringFog.decrypt(""), adId)
            .put(StringFog.decrypt(""), slotId).put(StringFog.decrypt(""), sourceName).build() + extra)
    }
}

/** The object's values as strings in a Bundle, under the same keys. */
internal fun JSONObject.toStringBundle(): Bundle = Bundle().also { b -> keys().forEach { b.putString(it, optString(it)) } }
