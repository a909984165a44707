package unnamed

/**
 * A network adapter (also called NetworkAdapter): loads and shows each ad format, hears the bid outcome and
 * initialises its SDK.
 */
interface AdComponent : AdDisplayer, AdAdapter2, AdLoadCallback, AdEventCallback {

    /** The result of an adapter's initialise: 1 when its SDK is ready, 0 when not. */
    interface InitCallback {
        /**
         * AbsentNetworkAdapter always reports 0.
         */
        fun onInitResult(status: Int)
    }
}
