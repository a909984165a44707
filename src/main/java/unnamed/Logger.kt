package unnamed

import android.util.Log

/**
 * The app layer's log and debug façade. It writes to android.util.Log: warnings and errors always, the rest only
 * while debug mode is on (set from the server configuration through setDebugMode).
 */
object Logger {
    private const val TAG = "Logger"

    /** Read as a property (`Logger.isDebug`) and as a function (`Logger.isDebug()`). */
    @JvmField
    @Volatile
    var isDebug: Boolean = false

    /**
     * WARN by default, so only warnings and errors pass until debug mode is switched on.
     */
    @Volatile
    private var level: Int = Log.WARN

    fun isDebug(): Boolean = isDebug

    fun getLevel(): Int = level

    fun setDebugMode(debug: Boolean) {
        isDebug = debug
        // VERBOSE lets every priority through; the level and isDebug always change together.
        level = if (debug) Log.VERBOSE else Log.WARN
    }

    @JvmStatic
    fun d(tag: String, msg: String) = write(Log.DEBUG, tag, msg)

    fun i(tag: String, msg: String) = write(Log.INFO, tag, msg)

    fun w(tag: String, msg: String) = write(Log.WARN, tag, msg)

    fun e(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    /**
     * Both log overloads write at DEBUG priority.
     */
    fun log(tag: String, msg: String) = d(tag, msg)

    fun log(msg: String) = d(TAG, msg)

    /**
     * The values are space-separated, in parameter order.
     */
    fun logCountChanged(tag: String, key: String, blockState: Int, exposures: Int, windowCount: Int, totalStarts: Int) =
        d(tag, "$key $blockState $exposures $windowCount $totalStarts")

    fun logLimited(tag: String, key: String, count: Int) = d(tag, "$key $count")

    private fun write(priority: Int, tag: String, msg: String) {
        // Android priorities rise from VERBOSE through ERROR, so this comparison filters by level.
        if (priority >= level) {
            Log.println(priority, tag, msg)
        }
    }
}

/** Other names the callers use for the same façade. */
typealias LogUtils = Logger
typealias LogUtil = Logger
typealias DebugLog = Logger
typealias DebugConfig = Logger
typealias AdDebugSettings = Logger

/** Logs the receiver as an error. */
fun String.logError() {
    // Goes to AdLogger, not through this façade's level filter.
    AdLogger.e(this)
}
