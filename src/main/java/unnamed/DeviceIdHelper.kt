package unnamed

import android.provider.Settings

/** The device id: Settings.Secure.ANDROID_ID of the application context ("" when it is not set). */
object DeviceIdHelper {
    /**
     * A null from Settings.Secure becomes an empty string, so this never returns null.
     */
    fun getDeviceId(): String =
        Settings.Secure.getString(AppContextHolder.contextSource.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
