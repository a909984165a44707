package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdInfo(private val appId: String?, val adUnitId: String, private val adType: String) {
    private val networkName: String
    private val networkVersion: String
    private val userData: Any?
    private val extras: Any?
    private val userAgent: String
    private val platform: String
    private var primaryMapValue: String? = null
    private var secondaryMapValue: String? = null
    private val countryCode: String
    private val appVersionCode: String
    private val customData: String
    private val extraData: String

    init {
        networkName = CacheManager.getInstance().getNetworkName()
        networkVersion = CacheManager.getInstance().getNetworkVersion()
        userData = CacheManager.getInstance().getUserData()
        extras = CacheManager.getInstance().getExtras()
        val instance: CacheManager = CacheManager.getInstance()
        userAgent = instance.getUserAgent(AdLogger.getContext())
        platform = CacheManager.getInstance().getPlatform()
        countryCode = CacheManager.getInstance().getCountryCode()
        appVersionCode = ConfigStore.getVersionCode(AdLogger.getContext()).toString()
        customData = CacheManager.getInstance().getCustomData()
        extraData = CacheManager.getInstance().getExtraData()
    }

    fun setFromMap(map: HashMap<String, String>) {
        primaryMapValue = map.get(StringFog.decrypt(""))
        secondaryMapValue = map.get(StringFog.decrypt(""))
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringFog.decrypt(""))
            .append(appId)
            .append(StringFog.decrypt(""))
            .append(appVersionCode)
            .append(StringFog.decrypt(""))
            .append(adUnitId)
            .append(StringFog.decrypt(""))
            .append(adType)
            .append(StringFog.decrypt(""))
            .append(networkName)
            .append(StringFog.decrypt(""))
            .append(networkVersion)
            .append(StringFog.decrypt(""))
            .append(userData)
            .append(StringFog.decrypt(""))
            .append(extras)
            .append(StringFog.decrypt(""))
            .append(userAgent)
            .append(StringFog.decrypt(""))
            .append(platform)
            .append(StringFog.decrypt(""))
            .append(primaryMapValue)
            .append(StringFog.decrypt(""))
            .append(secondaryMapValue)
            .append(StringFog.decrypt(""))
            .append(countryCode)
            .append('"')
            .append(if (customData.length > 0) (StringFog.decrypt("") + customData + "\"") else "")
            .append(if (extraData.length > 0) (StringFog.decrypt("") + extraData + "\"") else "")
            .append('}')
            .toString()
    }


}
