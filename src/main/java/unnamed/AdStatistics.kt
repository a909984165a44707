package unnamed

import android.content.Context

/** Logs the rules each placement got from the server. */
class AdStatistics private constructor() {

    fun logResult(context: Context, slotId: String, config: AdResult.AdRequestConfig) {
        // Logged at debug level, tagged with the slot id.
        AdLogger.debug("[$slotId] $config")
    }

    companion object {
        val instance = AdStatistics()
    }
}
