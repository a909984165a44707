package unnamed

import android.content.Context

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/**
 * The attribution identifiers kept in a PrefsStore file; "" while none is stored. The file's name and keys are hidden
 * strings, so they stay blank.
 */
object AdEventReporter {
    private fun read(context: Context, key: String): String =
        InstanceRegistry.getInstance(context, StringFog.decrypt("")).getString(key) ?: ""

    /**
     * Nothing is cached in this object; each call goes back to the store.
     */
    fun getAppToken(context: Context) = read(context, StringFog.decrypt(""))
    fun getAdid(context: Context) = read(context, StringFog.decrypt(""))
    fun getReferrer(context: Context) = read(context, StringFog.decrypt(""))
    fun getInstallIdValue(context: Context) = read(context, StringFog.decrypt(""))
    fun getSessionId(context: Context) = read(context, StringFog.decrypt(""))
    fun getInstallId(context: Context) = read(context, StringFog.decrypt(""))
    fun getDeviceToken(context: Context) = read(context, StringFog.decrypt(""))
    fun getPlacementId(context: Context) = read(context, StringFog.decrypt(""))
    fun getUserId(context: Context) = read(context, StringFog.decrypt(""))
}
