package unnamed

/** An adapter whose network code is not in this code base (see AbsentNetworkAdapter). */
class MBridgeBidAdManager private constructor(holder: AdSdkHolder) : AbsentNetworkAdapter(holder) {

    companion object {
        private var instance: MBridgeBidAdManager? = null

        /**
         * Synchronized, so concurrent callers share one instance; the holder passed after the
         * first call is not used.
         */
        @Synchronized
        fun getOrCreate(holder: AdSdkHolder): MBridgeBidAdManager = instance ?: MBridgeBidAdManager(holder).also { instance = it }
    }
}
