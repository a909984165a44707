/*
 * Sends one click event or one show event for an ad unit through EventTracker2.send, each with a
 * fresh map holding the unit id and its format.
 */
package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/** Click and show events of a unit. */
class EventTracking {
    fun trackClick(adUnitId: String, format: String) = EventTracker2.send(StringFog.decrypt(""),
        EventTracker2.Builder().put(StringFog.decrypt(""), adUnitId).put(StringFog.decrypt(""), format).build())

    fun trackShow(adUnitId: String, format: String) = EventTracker2.send(StringFog.decrypt(""),
        EventTracker2.Builder().put(StringFog.decrypt(""), adUnitId).put(StringFog.decrypt(""), format).build())
}
