/*
 * Runs one ad slot's load-and-show cycle. loadAd shows a cached ad at once if the cache manager
 * holds one for the key; otherwise load passes a request to an AdDispatcher built around this
 * object. Results come back through one lazily created SlotEventListener, which passes each event
 * to the listeners for the ad format, reports a tracking event and, on a render, picks the view to
 * show into. Flags shared between the public calls and those callbacks hold the state between
 * them, so calling setContainer or prepareFallback before loadAd or attachTo changes where a later
 * render is shown. For interstitial slots, a VisibilityWatcher tied to the Activity is started on
 * load, then stopped or sent errors by the callbacks.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdConfig2(key: String, slot: AdSlot, label: String, logger: AdLogger) : AdLoader2(key, slot, label, logger) {
    /**
     * Set when a request is handed to the dispatcher and cleared by the render, error, fail, close
     * and dismiss callbacks; while it is true, load returns early, so only one request is
     * outstanding.
     */
    private var requested = false
    /**
     * Set by prepareFallback and not cleared in this class; with containerAttached, it stops
     * several callbacks from stopping or notifying the visibility watcher.
     */
    private var pendingShow = false
    /**
     * Becomes true the first time setContainer gets a non-null view; release leaves it unchanged.
     */
    private var containerAttached = false
    /**
     * Guards the container branch of onAdRendered, so the attached container is shown into at most
     * once until release resets it.
     */
    var rendered = false
    private var visibilityWatcher: VisibilityWatcher? = null
    private var fallbackView: ViewGroup? = null
    /**
     * True from loadAd until a show, a failure or a visibility change; while true, showAd skips
     * its own tracking report because loadAd already sent one, and onAdRendered uses it as the
     * last reason to show.
     */
    private var refreshing = false
    private var containerView: ViewGroup? = null
    /**
     * When true, the next handled render shows into fallbackView once and clears the flag.
     */
    var detached = false
    /**
     * The dispatcher's cacheStore holds the latest extras and is passed as the ad data in locally
     * raised errors.
     */
    private val dispatcher = AdDispatcher(this, logger, slot, key)
    /**
     * Stays -1 until attachTo or prepareFallback supplies an index; it is forwarded only on the
     * reward-slot load path.
     */
    private var slotIndex = -1

    /**
     * One listener serves every request from this instance, so its handlingEvent flag is shared
     * across requests; the synchronized lazy makes callers on different threads get the same
     * object.
     */
    private val listenerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SlotEventListener(logger) }
    private fun slotListener() = listenerLazy.value

    /**
     * Records a non-null target as the container, saves the extras, reports a show attempt unless
     * a loadAd refresh already did, then asks the dispatcher to show a cached ad into target, or
     * into fallbackView when target is null, and returns its result.
     */
    fun showAd(ctx: Context, extras: Map<String, Any>? = null, target: ViewGroup? = null): Boolean {
        AdLogger.log("$key" + StringFog.decrypt(""))
        setContainer(target)
        if (extras != null) {
            dispatcher.cacheStore.extras = extras
            AdLogger.log(StringFog.decrypt("") + JsonMapCodec.JsonEncoder.encode(extras))
        } else {
            AdLogger.log(StringFog.decrypt(""))
        }
        if (!refreshing) {
            // Sent as a number: 1 when the cache manager has any ad for this key, 0 otherwise.
            val cached = if (AdCacheManager2.hasAnyAds(key)) 1 else 0
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.start(key, slot).addParam(StringFog.decrypt(""), cached)
                    .put(StringFog.decrypt(""), (extras?.get(StringFog.decrypt(""))?.toString()
                        ?: "")).build(), extras)
        }
        return dispatcher.tryShowCached(key, ctx, slotListener(), slot, target ?: fallbackView)
    }

    fun loadAd(ctx: Context, extras: Map<String, Any>? = null, container: ViewGroup? = null) {
        AdLogger.log("$key" + StringFog.decrypt(""))
        if (slot == AdSlot.interstitial) {
            // The watcher is only made from an Activity and is reused afterwards; with another
            // kind of context it stays null and the calls below do nothing.
            if (visibilityWatcher == null && ctx is Activity) {
                visibilityWatcher = VisibilityWatcher.create(ctx)
            }
            // Each loadAd call adds a listener to the same watcher.
            visibilityWatcher?.addListener(object : VisibilityWatcher.VisibilityListener {
                override fun onVisibilityChanged(visibility: Int, throwable: AdError3?) {
                    // A reported visibility of 0 becomes an error110052 callback; any report ends
                    // the refresh.
                    if (visibility == 0) {
                        slotListener().onAdError("", null, dispatcher.cacheStore, AdError4.error110052)
                    }
                    refreshing = false
                }
            })
            visibilityWatcher?.start()
        }
        setContainer(container)
        if (extras != null) {
            dispatcher.cacheStore.extras = extras
            AdLogger.log(StringFog.decrypt("") + JsonMapCodec.JsonEncoder.encode(extras))
        } else {
            AdLogger.log(StringFog.decrypt(""))
        }
        // Set before the report and the nested showAd call, so showAd does not send a second
        // report.
        refreshing = true
        val cached = if (AdCacheManager2.hasAnyAds(key)) 1 else 0
        EventTracker2.reportWithExtra(StringFog.decrypt(""),
            EventTracker2.start(key, slot).addParam(StringFog.decrypt(""), cached)
                .put(StringFog.decrypt(""), (extras?.get(StringFog.decrypt(""))?.toString() ?: ""))
                .build(), extras)
        // With a cached ad, the passed container (if one was ever attached) or else fallbackView
        // is made visible and the ad is shown at once, with no network request.
        if (cached != 0) {
            (if (containerAttached) container else fallbackView)?.visibility = View.VISIBLE
            showAd(ctx, extras, container)
            return
        }
        if (NetworkChecker.isAvailable(ctx)) {
            load(ctx)
            return
        }
        // Offline: the cacheStore gets the slot and key so the error callback carries them, the
        // refresh ends, and error11010B is raised; this path never reaches load's own network
        // check.
        dispatcher.cacheStore.adFormat = slot
        dispatcher.cacheStore.adUnitId = key
        refreshing = false
        slotListener().onAdError("", null, dispatcher.cacheStore, AdError4.error11010B)
    }

    /**
     * Sets only the fallback view and index before loading; containerView is left as it was.
     */
    fun attachTo(ctx: Context, target: ViewGroup?, index: Int) {
        AdLogger.log(StringFog.decrypt("") + (target?.hashCode() ?: 0) + StringFog.decrypt("") + target?.visibility + StringFog.decrypt("") + index)
        fallbackView = target
        slotIndex = index
        load(ctx)
    }

    /**
     * Frees the dispatcher and clears both views and the render flags; requested, refreshing,
     * containerAttached and pendingShow keep their values.
     */
    fun release() {
        dispatcher.release()
        containerView = null
        fallbackView = null
        rendered = false
        detached = false
    }

    /**
     * A null target is ignored, so a container, once set, stays until release clears it.
     */
    fun setContainer(target: ViewGroup?) {
        AdLogger.log("[$key" + StringFog.decrypt("") + target + " " + (target?.hashCode() ?: 0) + " " + hashCode())
        if (target != null) {
            containerView = target
            containerAttached = true
            return
        }
    }

    override fun load(ctx: Context) {
        // The superclass load runs even when a request is already pending.
        super.load(ctx)
        if (requested) {
            AdLogger.log(StringFog.decrypt(""))
            return
        }
        AdLogger.log("$key" + StringFog.decrypt("") + slotIndex)
        if (!NetworkChecker.isAvailable(ctx)) {
            slotListener().onAdError("", null, dispatcher.cacheStore, AdError4.error11010A)
            return
        }
        // Clearing handlingEvent lets the first render of this new request be acted on.
        slotListener().handlingEvent = false
        requested = true
        slotListener().handlingEvent = false
        // Slots whose label contains the reward label go through dispatcher.load with the fallback
        // view and index; all others use dispatcher.start without a view.
        if (slot.label.contains(AdSlot.reward.label)) {
            dispatcher.load(key, slot, ctx, fallbackView, slotIndex, slotListener())
        } else {
            dispatcher.start(key, slot, ctx, slotListener())
        }
    }

    /**
     * Only records where a later render should go and does not load; passing detached = true makes
     * the next handled render show into target.
     */
    fun prepareFallback(target: ViewGroup?, index: Int, detached: Boolean = false) {
        AdLogger.warn("$key" + StringFog.decrypt("") + target + StringFog.decrypt("") + index)
        pendingShow = true
        this.detached = detached
        fallbackView = target
        slotIndex = index
    }

    open inner class SlotCallback : AdLoader2.AdLoaderCallback()

    inner class SlotEventListener(private val logger: AdLogger) : SlotCallback() {
        var handlingEvent = false

        /**
         * Passes the render to format listeners and reports it, then, for the first render after a
         * load, shows the ad in one place at most, checking in turn the unrendered container, the
         * detached fallback view and an open refresh.
         */
        override fun onAdRendered(adProvider: String, extras: Bundle?, adData: AdData) {
            listenersFor(adData.adFormat)?.forEach { it.onAdLoaded(adData, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            EventTracker2.report(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras)
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt("")))
                    .build())
            AdLogger.trace(StringFog.decrypt("") + refreshing + StringFog.decrypt("") + containerView + StringFog.decrypt("") + rendered + StringFog.decrypt("") + fallbackView + StringFog.decrypt("") + detached + " " + this@AdConfig2.hashCode(), adData)
            // Cleared before the duplicate check, so even an ignored render lets a new load start.
            requested = false
            // Reset by load and onAdError, so only the first render after each request gets past
            // this point.
            if (handlingEvent) {
                AdLogger.log(StringFog.decrypt("") + adProvider)
                return
            }
            handlingEvent = true
            AdLogger.trace(StringFog.decrypt("") + refreshing, adData)
            // Show once: attached container first, then the fallback view, then a pending load request
            if (containerView != null && !rendered) {
                rendered = true
                AdLogger.trace(StringFog.decrypt("") + containerView + StringFog.decrypt("") + containerView?.visibility, adData)
                // The logger must hold an Activity here; if it does not, a NullPointerException is
                // thrown.
                showAd(logger.activity ?: throw NullPointerException(StringFog.decrypt("")), adData.extras, containerView)
                return
            }
            if (fallbackView != null && detached) {
                detached = false
                AdLogger.trace(StringFog.decrypt("") + fallbackView + StringFog.decrypt("") + fallbackView?.visibility, adData)
                showAd(logger.activity ?: throw NullPointerException(StringFog.decrypt("")), adData.extras, fallbackView)
                return
            }
            // With neither view chosen, showAd gets no target and falls back to fallbackView,
            // which can be non-null when detached is false.
            if (refreshing) {
                refreshing = false
                showAd(logger.activity ?: throw NullPointerException(StringFog.decrypt("")), adData.extras)
            }
        }

        /**
         * Reports the error, and again when it ends a refresh, forwards it, informs the watcher
         * only when no container is attached and no show is pending, then clears requested and
         * handlingEvent so a new request can render.
         */
        override fun onAdError(adProvider: String, extras: Bundle?, adData: AdData, error: AdError3) {
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras).addParam(StringFog.decrypt(""), error.code)
                    .put(StringFog.decrypt(""), error.message)
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt(""))).build(),
                adData.extras)
            if (refreshing) {
                refreshing = false
                EventTracker2.reportWithExtra(StringFog.decrypt(""),
                    EventTracker2.create(adProvider, adData, extras).addParam(StringFog.decrypt(""), error.code)
                        .put(StringFog.decrypt(""), error.message)
                        .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt(""))).build(),
                    adData.extras)
            }
            listenersFor(adData.adFormat)?.forEach { it.onAdError(adData, error, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            if (!containerAttached && !pendingShow) {
                visibilityWatcher?.notifyError(error)
            }
            requested = false
            handlingEvent = false
        }

        /**
         * Forwarded to listeners as onAdRequest; the watcher is stopped only when no container is
         * attached and no show is pending.
         */
        override fun onAdLoaded(adProvider: String, extras: Bundle?, adData: AdData) {
            listenersFor(adData.adFormat)?.forEach { it.onAdRequest(adData, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            if (!containerAttached && !pendingShow) {
                visibilityWatcher?.stop()
            }
            // Used only for the provider type in the report; a null result gives an empty string.
            val adSource = adData.getReward(adProvider)
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras)
                    .put(StringFog.decrypt(""), adSource?.adProviderType ?: "")
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt(""))).build(),
                adData.extras)
        }

        /**
         * Only clears requested; listeners and the dispatcher's pending state are left alone.
         */
        override fun onAdClose() {
            AdLogger.warn(StringFog.decrypt(""))
            requested = false
        }

        override fun onAdDismiss(adProvider: String, adData: AdData) {
            // Clears the pending flag that onAdShow set.
            dispatcher.setPending(false)
            listenersFor(adData.adFormat)?.forEach { it.onAdClosed(adData, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            // Unlike the other callbacks, this one stops the watcher whatever pendingShow holds.
            if (!containerAttached) {
                visibilityWatcher?.stop()
            }
            val adSource = adData.getReward(adProvider)
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, null)
                    .put(StringFog.decrypt(""), adSource?.adProviderType ?: "")
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt(""))).build(),
                adData.extras)
            requested = false
        }

        /**
         * Only listeners that are AdEventListener get clicks; others are logged and skipped.
         */
        override fun onAdClick(adProvider: String, extras: Bundle?, adData: AdData) {
            listenersFor(adData.adFormat)?.forEach {
                if (it is AdEventListener) {
                    it.onAdClicked(adData, adProvider)
                } else {
                    AdLogger.log(StringFog.decrypt("") + adProvider + StringFog.decrypt("") + it)
                }
            } ?: AdLogger.log(StringFog.decrypt("") + adProvider)
        }

        /**
         * Ends the pending state and any refresh, forwards the failure, informs the watcher under
         * the same condition as onAdError, reports, and clears requested; handlingEvent is left as
         * it is.
         */
        override fun onAdFail(adProvider: String, extras: Bundle?, adData: AdData, error: AdError3) {
            dispatcher.setPending(false)
            refreshing = false
            listenersFor(adData.adFormat)?.forEach { it.onAdLoadFailed(adData, error, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            if (!containerAttached && !pendingShow) {
                visibilityWatcher?.notifyError(error)
            }
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras).addParam(StringFog.decrypt(""), error.code)
                    .put(StringFog.decrypt(""), error.message)
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt(""))).build(),
                adData.extras)
            requested = false
        }

        /**
         * The report is sent before listeners are told; the return after the loop means the last
         * log runs only when there is no listener list for the format.
         */
        override fun onReward(adProvider: String, extras: Bundle?, adData: AdData, rewardInfo: AdRewardEvent) {
            val adSource = adData.getReward(adProvider)
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras)
                    .put(StringFog.decrypt(""), adSource?.adProviderType ?: "")
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt("")))
                    .build(),
                adData.extras)
            listenersFor(adData.adFormat)?.let { listeners ->
                listeners.forEach {
                    if (it is AdEventListener) {
                        AdLogger.log(StringFog.decrypt("") + adProvider + StringFog.decrypt("") + it)
                        it.onReward(adData, rewardInfo, adProvider)
                    } else {
                        AdLogger.log(StringFog.decrypt("") + adProvider + StringFog.decrypt("") + it)
                    }
                }
                return
            }
            AdLogger.log(StringFog.decrypt("") + adProvider)
        }

        /**
         * Like clicks, impressions go only to AdEventListener instances.
         */
        override fun onAdImpression(adProvider: String, adData: AdData) {
            listenersFor(adData.adFormat)?.forEach {
                if (it is AdEventListener) {
                    it.onAdImpression(adData, adProvider)
                } else {
                    AdLogger.log(StringFog.decrypt("") + adProvider + StringFog.decrypt("") + it)
                }
            } ?: AdLogger.log(StringFog.decrypt("") + adProvider)
        }

        override fun onAdShow(adProvider: String, extras: Bundle?, adData: AdData, event: AdEvent?) {
            // Marks the dispatcher pending until onAdDismiss or onAdFail clears it, and ends any
            // refresh.
            dispatcher.setPending(true)
            refreshing = false
            listenersFor(adData.adFormat)?.forEach { it.onAdShown(adData, adProvider) }
                ?: AdLogger.log(StringFog.decrypt("") + adProvider)
            // Missing request config or event fields are reported as 0 or an empty string.
            val reqConfig = adData.responseInfo?.requestConfig
            val adSource = adData.getReward(adProvider)
            EventTracker2.reportWithExtra(StringFog.decrypt(""),
                EventTracker2.create(adProvider, adData, extras)
                    .put(StringFog.decrypt(""), adSource?.adProviderType ?: "")
                    .addParam(StringFog.decrypt(""), reqConfig?.requestParallel ?: 0)
                    .put(StringFog.decrypt(""), event?.reason ?: "")
                    .put(StringFog.decrypt(""), event?.detail ?: "")
                    .addUnit(StringFog.decrypt(""), EventTracker2.adUnit(adData.adUnitId, StringFog.decrypt("")))
                    .build(),
                adData.extras)
            // The watcher is stopped only when no container is attached and no show is pending.
            if (containerAttached || pendingShow) return
            visibilityWatcher?.stop()
        }
    }
}
