package unnamed

import android.content.Context

/** The attribution identifiers kept in the PrefsStore file "attribution"; "" while none is stored. */
object AdEventReporter {
    private fun read(context: Context, key: String): String =
        InstanceRegistry.getInstance(context, "attribution").getString(key) ?: ""

    fun getAppToken(context: Context) = read(context, "appToken")
    fun getAdid(context: Context) = read(context, "adid")
    fun getReferrer(context: Context) = read(context, "referrer")
    fun getInstallIdValue(context: Context) = read(context, "installIdValue")
    fun getSessionId(context: Context) = read(context, "sessionId")
    fun getInstallId(context: Context) = read(context, "installId")
    fun getDeviceToken(context: Context) = read(context, "deviceToken")
    fun getPlacementId(context: Context) = read(context, "placementId")
    fun getUserId(context: Context) = read(context, "userId")
}
