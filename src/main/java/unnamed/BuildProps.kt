/*
 * Reads Build, Locale, TimeZone and system properties at each call, with no caching; the JvmStatic
 * marks let Java call them as static methods.
 */
package unnamed

import android.os.Build
import java.util.Locale
import java.util.TimeZone

/** Device and build properties for the diagnostic report. */
object BuildProps {
    @JvmStatic fun getBrand(): String = Build.BRAND
    @JvmStatic fun getModel(): String = Build.MODEL
    @JvmStatic fun getOsVersion(): String = Build.VERSION.RELEASE
    /**
     * The locale string joins language and country, such as en_US, while getCountry returns only
     * the US part.
     */
    @JvmStatic fun getLocale(): String = Locale.getDefault().toString()
    @JvmStatic fun getTimezone(): String = TimeZone.getDefault().id
    @JvmStatic fun getCountry(): String = Locale.getDefault().country
    /**
     * The first supported ABI is the preferred one; an empty array gives empty text.
     */
    @JvmStatic fun getCpuAbi(): String = Build.SUPPORTED_ABIS.firstOrNull() ?: ""
    @JvmStatic fun getRomVersion(): String = Build.VERSION.INCREMENTAL
    @JvmStatic fun getBuildId(): String = Build.ID
    @JvmStatic fun getBuildType(): String = Build.TYPE
    @JvmStatic fun getBuildTags(): String = Build.TAGS
    @JvmStatic fun getBuildFingerprint(): String = Build.FINGERPRINT
    @JvmStatic fun getBoard(): String = Build.BOARD
    @JvmStatic fun getHardware(): String = Build.HARDWARE
    @JvmStatic fun getProduct(): String = Build.PRODUCT
    @JvmStatic fun getDisplay(): String = Build.DISPLAY
    @Suppress("DEPRECATION")
    @JvmStatic fun getSerial(): String? = Build.SERIAL
    @JvmStatic fun getDeviceName(): String? = Build.DEVICE
    /**
     * A missing os.version property becomes an empty string rather than null.
     */
    @JvmStatic fun getKernelVersion(): String = System.getProperty("os.version") ?: ""
}
