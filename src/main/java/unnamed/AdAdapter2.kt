package unnamed

import android.content.Context

/** Initialisation of an adapter's network SDK. */
interface AdAdapter2 {

    /**
     * context may be null, and implementations must cope with that.
     */
    fun initialize(params: NetworkConfig, context: Context?, callback: AdComponent.InitCallback)

    /** The network SDK's version; "" when the adapter does not tell it. */
    val sdkVersion: String get() = ""
}
