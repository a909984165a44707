package unnamed

/** Start/stop events of a key and the frequency check on it (FrequencyLimiter, LogWriter). */
interface Callback2 {
    /**
     * onStart and onStop take the same key that handle checks against the frequency cap.
     */
    fun onStart(key: String)
    fun onStop(key: String)
    fun handle(key: String, config: AdResult.AdRequestConfig?): Int
    fun isReady(): Boolean
}
