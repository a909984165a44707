package unnamed

import android.content.Context

abstract class AdComponentBase(private val host: AdSdkHolder) : AdComponent {

    private val logger: AdLogger = host.getCore()
    val TAG = javaClass.simpleName

    // Last recorded time per key, used by isRecent
    private val lastCommitAtMap = HashMap<String, Long>()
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

    fun recordTimestamp(warehouse: String) {
        lastCommitAtMap[warehouse] = System.currentTimeMillis()
    }

    // True when checking is enabled and the key was recorded within the last cacheTimeMs
    fun isRecent(warehouse: String, sysPhone: Boolean): Boolean {
        if (sysPhone) {
            val last = lastCommitAtMap[warehouse] ?: return false
            if (System.currentTimeMillis() - last < cacheTimeMs) {
                return true
            }
        }
        return false
    }

    val context: Context get() = AdLogger.getAppContext()
}
