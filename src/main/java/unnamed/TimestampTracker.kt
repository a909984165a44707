package unnamed

class TimestampTracker {
    private val timestamps: MutableMap<String, Long> = LinkedHashMap()

    fun getElapsedMillis(key: String, scope: String): Long {
        val startTime = timestamps[scope + key] ?: 0L
        return System.currentTimeMillis() - startTime
    }

    fun recordTimestamp(key: String, scope: String) {
        timestamps[scope + key] = System.currentTimeMillis()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimestampTracker() }
    }
}
