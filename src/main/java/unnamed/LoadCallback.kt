package unnamed

interface LoadCallback {
    fun onLoaded()

    fun onFailed(adUnitId: String)
}
