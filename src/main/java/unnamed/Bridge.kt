package unnamed

/**
 * The game-engine side: the engine sets [gameCallback] to hear the placements' events and to answer settings;
 * the engine itself is not part of this code base.
 */
class Bridge private constructor() {

    interface GameCallback {
        fun sendEvent(name: String, position: Int, data: String)

        fun getInt(key: String, defaultValue: Int, extra: String): Int
    }

    /**
     * Volatile, so the engine can attach from any thread.
     */
    @Volatile
    var gameCallback: GameCallback? = null

    /** The engine's value for [key], or [defaultValue] while no engine is attached. */
    fun getInt(key: String, defaultValue: Int, extra: String): Int =
        gameCallback?.getInt(key, defaultValue, extra) ?: defaultValue

    companion object {
        @JvmField
        val instance = Bridge()

        @JvmStatic
        fun getInstance(): Bridge = instance
    }
}
