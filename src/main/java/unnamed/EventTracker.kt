package unnamed

/** Reports the revenue of each ad impression (also called RevenueReporter); written to the log. */
class EventTracker private constructor() {

    fun trackEvent(event: AdEventData) {
        // This only writes to the log: fields are space-separated in a fixed order.
        AdLogger.debug("revenue ${event.adUnitId} ${event.revenue} ${event.currency} ${event.source} ${event.network} " +
            "${event.adFormat} ${event.adType} ${event.placementId}")
    }

    companion object {
        /**
         * A single eager instance; the private constructor keeps others from being made.
         */
        private val instance = EventTracker()

        fun getInstance(): EventTracker = instance
    }
}
