package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.util.Locale

/**
 * The device and app fields of a placement request: connection type, OS version, user agent, platform and
 * country. Nothing in the app attaches user data, extras, custom or extra data, so those are empty.
 */
class CacheManager private constructor() {

    @Suppress("DEPRECATION")
    fun getNetworkName(): String {
        // A missing service or no active network gives "".
        val cm = AdLogger.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.typeName ?: ""
    }

    /**
     * This is the OS release, the same value as BuildProps.getOsVersion.
     */
    fun getNetworkVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getUserData(): Any? = null

    fun getExtras(): Any? = null

    /**
     * context is not read; the value is the JVM's http.agent property.
     */
    fun getUserAgent(context: Context): String = System.getProperty("http.agent") ?: ""

    fun getPlatform(): String = "android"

    /**
     * Taken from the default locale, not the SIM or network.
     */
    fun getCountryCode(): String = Locale.getDefault().country

    fun getCustomData(): String = ""

    fun getExtraData(): String = ""

    companion object {
        private val instance = CacheManager()

        fun getInstance(): CacheManager = instance
    }
}
