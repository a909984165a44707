package unnamed

import android.content.Context

object TimeHelper {
    /** Whole days from the app's first install to [now]; 0 when the install time cannot be read. */
    fun calculateDays(context: Context, now: Long): Int {
        return try {
            // Integer division truncates: 47 hours after install gives 1 day.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            ((now - installed) / 86_400_000L).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
