package unnamed

/** An adapter whose network code is not in this code base (see AbsentNetworkAdapter). */
class AppLovinAdAdapter private constructor(holder: AdSdkHolder) : AbsentNetworkAdapter(holder) {

    companion object {
        private var instance: AppLovinAdAdapter? = null

        /**
         * Synchronized, so only one instance is made. The holder of later calls is ignored.
         */
        @Synchronized
        fun getOrCreate(holder: AdSdkHolder): AppLovinAdAdapter = instance ?: AppLovinAdAdapter(holder).also { instance = it }
    }
}
