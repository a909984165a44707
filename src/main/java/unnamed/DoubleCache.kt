package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

object DoubleCache {

    private var lastFetchTime: Long = 0L


    private val cacheTtl: Long = 30000L  // 30 seconds in milliseconds

    fun readDouble(key: String): Double? {
        val permission = StringFog.decrypt("")
        if (!PermissionUtils.isGranted(permission)) {
            AdLogger.debug (
                StringFog.decrypt("") + key + StringFog.decrypt(
                    ""
                ),
                StringFog.decrypt("")
            )
            return null
        }

        if (System.currentTimeMillis() - lastFetchTime > cacheTtl) {
            lastFetchTime = System.currentTimeMillis()

            PermissionUtils.getPermissionManager().setContext(AdLogger.getContext())


            AdLogger.debug (
                StringFog.decrypt("") + key + StringFog.decrypt(
                    ""
                ),
                StringFog.decrypt("")
            )
        }

        val rawValue = PermissionUtils.readSetting(key)
        val value = rawValue?.replace(
            StringFog.decrypt(""),
            StringFog.decrypt(""), false
        )

        AdLogger.debug (
            StringFog.decrypt("") + key + "=" + value + "]",
            StringFog.decrypt("")
        )

        return try {
            value!!.trim().toDouble()
        } catch (e: Exception) {
            null
        }
    }
}
