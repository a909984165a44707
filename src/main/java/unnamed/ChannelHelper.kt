package unnamed

import android.content.Context

/** The app's distribution channel: the package that installed it, or "" when unknown. */
class ChannelHelper private constructor(val channel: String) {
    companion object {
        /**
         * getInstallerPackageName gives null when no installer is recorded, and that becomes the
         * empty channel.
         */
        fun get(context: Context): ChannelHelper =
            ChannelHelper(context.packageManager.getInstallerPackageName(context.packageName) ?: "")
    }
}
