package unnamed

import android.content.Context

abstract class AdComponentBase(private val host: AdSdkHolder) : AdComponent {

    private val logger: AdLogger = host.getCore()
    val TAG = javaClass.simpleName

    // Last recorded time per key, used by isRecent
    private val lastRecordedAt = HashMap<String, Long>()
    private val cacheTimeMs = 5 * 60 * 1000L

    /**
     * Returns the icon resource id of the application, or 0 on failure.
     */
    fun getAppIcon(context: Context): Int {
        var iconRes = 0
        val pm = context.packageManager
        try {
            val applicationInfo = pm.getApplicationInfo(context.applicationInfo.packageName, 0)
            iconRes = applicationInfo.icon
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return iconRes
    }

    fun logInfo(message: String) {
        AdLogger.i("\u3010" + TAG + "\u3011" + message)
    }

    fun logError(message: String) {
        AdLogger.e("\u3010" + TAG + "\u3011" + message)
    }

    fun recordTimestamp(key: String) {
        lastRecordedAt[key] = System.currentTimeMillis()
    }

    // True when isShowing is set and the key was recorded within the last cacheTimeMs
    fun isRecent(key: String, isShowing: Boolean): Boolean {
        if (isShowing) {
            val last = lastRecordedAt[key] ?: return false
            if (System.currentTimeMillis() - last < cacheTimeMs) {
                return true
            }
        }
        return false
    }

    val context: Context get() = AdLogger.getAppContext()
}
