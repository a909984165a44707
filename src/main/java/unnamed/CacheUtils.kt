package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/** Small helpers over a PrefsStore of cached placement data. */
object CacheUtils {
    private val VERSION_KEY = StringFog.decrypt("")

    /**
     * The version always goes under one fixed key, so each call replaces the earlier value.
     */
    fun setVersion(prefs: PrefsStore, version: Int) {
        prefs.putInt(VERSION_KEY, version)
    }

    fun getCachedValue(prefs: PrefsStore, key: String): String? = prefs.getString(key)
}
