package unnamed

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** Base of a placement's loader: its key, slot and core, and the listeners registered per slot. */
open class AdLoader2(val key: String, val slot: AdSlot, val label: String, val logger: AdLogger) {

    /**
     * Guarded by synchronized(listeners). Each slot's list is copy-on-write, so it can be iterated
     * while listeners are added.
     */
    private val listeners = HashMap<AdSlot, CopyOnWriteArrayList<AdListener2>>()

    /** Registers [listener] for the events of [slot]. */
    fun bind(slot: AdSlot, listener: AdListener2) {
        // addIfAbsent keeps a listener bound twice only once.
        synchronized(listeners) { listeners.getOrPut(slot) { CopyOnWriteArrayList() }.addIfAbsent(listener) }
    }

    /**
     * Returns the live list, not a copy; null when nothing is bound to the slot.
     */
    fun listenersFor(slot: AdSlot): List<AdListener2>? = synchronized(listeners) { listeners[slot] }

    /**
     * The base only logs; subclasses add the actual loading.
     */
    open fun load(ctx: Context) {
        AdLogger.log("[$key] $label load ${slot.label}")
    }

    /** Whether an ad of this placement is loaded and can be shown. */
    fun validate(ctx: Context, extras: Map<String, Any?>? = null): Boolean = AdCacheManager2.hasAnyAds(key)

    /** An AdListener3 that ignores every event; subclasses override what they handle. */
    open class AdLoaderCallback : AdListener3 {
        override fun onAdReady(adSlot: AdData) {}
        override fun onAdLoaded(name: String, ext: Bundle?, adSlot: AdData) {}
        override fun onAdFail(name: String, ext: Bundle?, adSlot: AdData, error: AdError3) {}
        override fun onAdRendered(name: String, ext: Bundle?, adSlot: AdData) {}
        override fun onAdClick(name: String, ext: Bundle?, adSlot: AdData) {}
        override fun onAdShow(name: String, ext: Bundle?, adSlot: AdData, event: AdEvent?) {}
        override fun onAdImpression(name: String, adSlot: AdData) {}
        override fun onAdClose() {}
        override fun onAdComplete(name: String, adSlot: AdData) {}
        override fun onAdDismiss(name: String, adSlot: AdData) {}
        override fun onAdError(name: String, ext: Bundle?, adSlot: AdData, error: AdError3) {}
        override fun onReward(name: String, ext: Bundle?, adSlot: AdData, result: AdRewardEvent) {}
    }
}
