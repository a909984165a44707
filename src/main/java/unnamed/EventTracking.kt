package unnamed

/** Click and show events of a unit. */
class EventTracking {
    fun trackClick(adUnitId: String, format: String) = EventTracker2.send("click", EventTracker2.Builder().put("unit", adUnitId).put("format", format).build())

    fun trackShow(adUnitId: String, format: String) = EventTracker2.send("show", EventTracker2.Builder().put("unit", adUnitId).put("format", format).build())
}
