package unnamed

/** An adapter whose network code is not in this code base (see AbsentNetworkAdapter). */
class IronSourceAdapter private constructor(holder: AdSdkHolder) : AbsentNetworkAdapter(holder) {

    companion object {
        private var instance: IronSourceAdapter? = null

        /**
         * Synchronized, so concurrent callers share one instance; the holder passed after the
         * first call is not used.
         */
        @Synchronized
        fun getOrCreate(holder: AdSdkHolder): IronSourceAdapter = instance ?: IronSourceAdapter(holder).also { instance = it }
    }
}
