package unnamed

/** The revenue of one ad impression, as the adapters report it to the event tracker. */
class AdEventData {
    var adUnitId: String? = null
    /**
     * Stays 0.0 until set. Unlike AdEvent, no currency is filled in here.
     */
    var revenue: Double = 0.0
    var currency: String? = null
    var source: String? = null
    var network: String? = null
    var adFormat: String? = null
    var adType: String? = null
    var revenuePrecision: String? = null
    var placementId: String? = null
}
