package unnamed

import android.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * Base64 of the cached placement data, the check of which formats and ad types a network serves, and the id of the
 * request last started per source. Which network serves what is not in this code base, so no source is refused.
 */
object Base64Codec {
    private val requestIds = ConcurrentHashMap<String, String>()

    /**
     * Invalid Base64 throws IllegalArgumentException. Bytes are read with the platform charset,
     * UTF-8 on Android.
     */
    fun decode(text: String): String = String(Base64.decode(text, Base64.NO_WRAP))

    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * Always true, so no format or ad type is refused.
     */
    fun isFormatSupported(formatId: String, networkId: String): Boolean = true

    fun isAdTypeSupported(formatId: String, networkId: String, adType: String): Boolean = true

    fun putRequestId(provider: String, id: String) {
        // A later id for the same provider replaces the earlier one.
        requestIds[provider] = id
    }
}
