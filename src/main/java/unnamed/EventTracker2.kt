/*
 * Builds maps of analytics parameters and writes each named event to the log. A Builder collects
 * parameters in insertion order. The factory functions seed it with the slot id and the slot's
 * label, then add detail, ad-source, provider, extras or reward fields on top, so a caller chains
 * them and calls build() before sending. send, report, track and reportWithExtra all end in one
 * debug log line made of the event name and its map.
 */
package unnamed

import android.os.Bundle

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/**
 * The pipeline's analytics events (also called AdEventTracker2): named events with parameters. The analytics
 * backend is not part of this code base; each event is written to the log.
 */
object EventTracker2 {

    /**
     * Each put returns the same Builder. A repeated key overwrites the earlier value but keeps its
     * first position, as LinkedHashMap does.
     */
    class Builder {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?) = apply { params[key] = value }
        fun addParam(key: String, value: Int) = put(key, value)
        fun addParam(key: String, value: String) = put(key, value)
        fun putInt(key: String, value: Int) = put(key, value)
        fun addField(key: String, value: Int) = put(key, value)
        fun addUnit(key: String, value: Any?) = put(key, value)
        fun putExtra(key: String, value: Any?) = put(key, value)
        fun addExtra(key: String, value: Any?) = put(key, value)
        /**
         * A null Bundle adds nothing. Otherwise every key of the Bundle is copied in, replacing
         * any parameter of the same name.
         */
        fun addExtras(extras: Bundle?) = apply { extras?.keySet()?.forEach { params[it] = extras.get(it) } }
        /**
         * Returns the live map rather than a copy, so later puts on this Builder also change a map
         * already built.
         */
        fun build(): Map<String, Any?> = params
    }

    fun builder(slotId: String, slot: AdSlot) = Builder().put(StringFog.decrypt(""), slotId).put(StringFog.decrypt(""), slot.label)

    fun start(key: String, slot: AdSlot) = builder(key, slot)

    fun builderWithDetails(slotId: String, slot: AdSlot, info: String, data: String) =
        builder(slotId, slot).put(StringFog.decrypt(""), info).put(StringFog.decrypt(""), data)

    fun create(provider: String, adData: AdData, extras: Bundle?) =
        builder(adData.adUnitId, adData.adFormat).put(StringFog.decrypt(""), adData.adSourceId)
            .put(StringFog.decrypt(""), provider).addExtras(extras)

    fun createEvent(provider: String, adData: AdData) = create(provider, adData, null)

    fun createBuilder(provider: String, adData: AdData) = create(provider, adData, null)

    fun withEntry(builder: Builder, reward: AdData.Reward?) =
        builder.put(StringFog.decrypt(""), reward?.adProviderName).put(StringFog.decrypt(""), reward?.adProviderCode)
            .put(StringFog.decrypt(""), reward?.adProviderType)

    /** A parameter value naming [id] under [name]. */
    fun key(id: String, name: String): String = id + name
    fun adUnit(id: String, name: String) = key(id, name)
    fun adKey(id: String, name: String) = key(id, name)
    fun lookup(id: String, name: String) = key(id, name)

    fun send(name: String, params: Map<String, Any?>) {
        AdLogger.debug(StringFog.decrypt("") + name + " " + params)
    }

    fun report(name: String, params: Map<String, Any?>) = send(name, params)

    fun track(name: String, params: Map<String, Any?>) = send(name, params)

    /**
     * When extras is given, its entries are merged over params into a new map, and extras win on
     * shared keys. params itself is left unchanged.
     */
    fun reportWithExtra(name: String, params: Map<String, Any?>, extras: Map<String, Any>?) =
        send(name, if (extras == null) params else params + extras)
}
