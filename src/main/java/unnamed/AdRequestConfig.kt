package unnamed

import org.json.JSONObject

/**
 * 广告请求配置
 */
class AdRequestConfig constructor(
    val adId: String,
    val adType: String,
    val adFormat: AdSlot,
    val slotId: String,
    val sourceName: String,
    val requestId: String,
    val price: Double,
    val extras: JSONObject
) : Cloneable {

    private var tag: String = ""

    private var loader: AdRequest? = AdRequest(adId, adType, slotId, sourceName, extras)

    // 获取或创建 AdRequest，并按需设置事件与请求配置
    fun requestWithDefaults(
        event: AdEvent? = null,
        requestConfig: AdResult.AdRequestConfig? = null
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

    val loaderId: String get() = loader!!.loaderId
    val extra: String get() = requestId

    fun getNetworkId(): String = slotId
    fun getProvider(): String = loaderId
    fun getDetails(): String = toString()
    fun markUsed() {
        resetLoader()
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setPlacementId(placementId: String) = setTag(placementId)

    fun reportEvent(extra: Map<String, Any>) {
        requestWithDefaults().reportEvent(extra)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
