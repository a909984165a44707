package unnamed

/** Small helpers over a PrefsStore of cached placement data. */
object CacheUtils {
    private const val VERSION_KEY = "version"

    fun setVersion(prefs: PrefsStore, version: Int) {
        prefs.putInt(VERSION_KEY, version)
    }

    fun getCachedValue(prefs: PrefsStore, key: String): String? = prefs.getString(key)
}
