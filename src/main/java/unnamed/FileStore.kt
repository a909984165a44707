package unnamed

import android.content.Context

/**
 * Counters and times per key for the frequency cap, kept in a PrefsStore file: starts (the total), opens, stops,
 * exposures (times the cap was hit), the cooldown's last time and the last recorded start time. The count checked
 * against the cap is the opens of the current window, which the exposure that hit the cap starts.
 */
class FileStore(context: Context, name: String) {
    private val prefs: PrefsStore = InstanceRegistry.getInstance(context, name)

    private fun add(key: String, n: Int): Int {
        // Returns the total after adding n; a negative n lowers it.
        val value = prefs.getInt(key) + n
        prefs.putInt(key, value)
        return value
    }

    fun incrementStarts(k: String, n: Int): Int = add("$k.starts", n)

    fun incrementOpens(k: String, n: Int): Int = add("$k.opens", n)

    fun incrementStops(k: String, n: Int): Int = add("$k.stops", n)

    /**
     * For example, opens 12 and windowStart 9 give 3 opens in the current window.
     */
    fun getCount(k: String): Int = prefs.getInt("$k.opens") - prefs.getInt("$k.windowStart")

    fun count(k: String): Int = getCount(k)

    fun getWindowCount(k: String): Int = getCount(k)

    fun getTotal(k: String): Int = prefs.getInt("$k.starts")

    fun addExposure(k: String) {
        add("$k.exposures", 1)
        // The window restarts at the current opens, so the window count is 0 right after an
        // exposure.
        prefs.putInt("$k.windowStart", prefs.getInt("$k.opens"))
    }

    fun getExposures(k: String): Int = prefs.getInt("$k.exposures")

    fun getLastTime(k: String): Long = prefs.getLong("$k.last")

    /**
     * "last" holds the cooldown time; recordTime writes the separate "time" key.
     */
    fun setLastTime(k: String, time: Long) = prefs.putLong("$k.last", time)

    fun recordTime(k: String, time: Long) = prefs.putLong("$k.time", time)
}
