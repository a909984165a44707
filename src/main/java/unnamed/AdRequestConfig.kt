package unnamed

import org.json.JSONObject

/**
 * 广告请求配置
 */
class AdRequestConfig constructor(
    private val adId: String,
    private val adType: String,
    private val adFormat: AdSlot,
    private val slotId: String,
    private val sourceName: String,
    private val requestId: String,
    private val price: Double,
    private val extras: JSONObject
) : Cloneable {

    private var tag: String = ""

    private var loader: AdRequest? = AdRequest(adId, adType, slotId, sourceName, extras)

    // 获取或创建 AdRequest，并按需设置事件与请求配置
    fun requestWithDefaults(
        event: AdEvent? = null,
        requestConfig: AdSettings.AdRequestConfig? = null
    ): AdRequest {
        val l = loader ?: AdRequest(adId, adType, slotId, sourceName, extras)
        event?.let { l.setEvent(it) }
        requestConfig?.let { l.setRequestConfig(it) }
        return l
    }

    // 重置 AdRequest
    fun resetLoader(): Boolean = run {
        loader = AdRequest(adId, adType, slotId, sourceName, extras)
        true
    }

    fun getAdId(): String = adId
    fun getLoaderId(): String = loader!!.loaderId
    fun getSourceName(): String = sourceName
    fun getExtra(): String = requestId
    fun getSlotId(): String = slotId
    fun getAdType(): String = adType
    fun getAdFormat(): AdSlot = adFormat

    fun getPrice(): Double = price

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun reportEvent(extra: Map<String, Any>) {
        requestWithDefaults().reportEvent(extra)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
