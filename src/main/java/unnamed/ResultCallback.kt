package unnamed

/** Whether a network is ready to load: 1 when its SDK is initialised, 0 when not. */
interface ResultCallback {
    fun onResult(status: Int)
}
