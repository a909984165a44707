/*
 * Connects the Bigo ads SDK to the app's shared ad interfaces as one process-wide instance that
 * loads and shows splash, interstitial and rewarded video ads, while refusing banner requests at
 * once. Each load call packs request data into a Bundle, registers a per-slot listener and starts
 * an SDK loader. The listener's onAdLoaded stores the ad in a map keyed by slot id, which the
 * show, destroy and loss-notice calls later read. Show calls fail with adNotReady until that entry
 * exists. Listeners forward SDK interaction events to the caller's callback and report revenue
 * through trackRevenue on impression.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import java.util.concurrent.atomic.AtomicBoolean
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

/**
 * Created only through getInstance, because the constructor is private; the holder is passed on to
 * AdComponentBase.
 */
class BigoAdProvider private constructor(holder: AdSdkHolder) :
    AdComponentBase(holder), AdDisplayer, AdAdapter2, AdEventCallback, AdLoadCallback {

    /**
     * The body is empty, so a generic loss notice has no effect; loss notices that do act go
     * through notifyResult, notifySplashLoss and notifyInterstitialLoss.
     */
    override fun notifyOtherLoss(event: AdEvent) {
    }

    /**
     * Listener maps keyed by slot id. A new load for a slot replaces its earlier listener, and
     * nothing in this class removes these entries.
     */
    private val splashListeners: HashMap<String, SplashListener>
    /**
     * Loaded interstitials keyed by slot id; InterstitialListener2.onAdLoaded fills the map and
     * destroyAd clears entries from it.
     */
    private val interstitialAds: HashMap<String, InterstitialAd>
    /**
     * Skip controllers that SplashListener creates on impression; its click and finish callbacks
     * look them up by slot id.
     */
    private var splashWrappers: HashMap<String, SplashSkipController?>
    private val rewardVideoAds: HashMap<String, RewardVideoAd?>
    /**
     * Full-size FrameLayouts created by showSplashAd to host splash ads; dismiss detaches them
     * from their parent.
     */
    private val splashContainers: HashMap<String, ViewGroup?>
    /**
     * Config extra key under which initialize adds the host rules, when any are set.
     */
    private val extraKey = StringFog.decrypt("")
    private val interstitialListeners: HashMap<String, InterstitialListener2>
    private val splashAds: HashMap<String, SplashAd>
    private val rewardListeners: HashMap<String, RewardVideoListener2>

    /**
     * Builds one AdEventData and hands it to the shared EventTracker. A null, zero or negative
     * price is sent as 0.0, so bidPrice -1.5 reports revenue 0.0 while 0.75 passes through
     * unchanged. The ad type chosen depends on isBidding, which listeners set to true only after
     * the loaded ad carried a bid.
     */
    private fun trackRevenue(
        adLabel: String, bidPrice: Double?, currency: String,
        requestId: String?, isBidding: Boolean,
    ) {
        var safePrice = bidPrice
        if (safePrice == null || safePrice <= 0.0) {
            safePrice = 0.0
        }
        val data = AdEventData()
        data.adUnitId = adLabel
        data.revenue = safePrice
        data.currency = currency
        data.source = StringFog.decrypt("")
        data.adType = StringFog.decrypt(if (isBidding) "" else "")
        data.placementId = requestId
        EventTracker.getInstance().trackEvent(data)
    }

    /**
     * Banners are not served. Show fails at once with the default error and no ad map is touched.
     */
    override fun showBanner(request: AdRequest, activity: Activity, callback: AdLifecycleListener, container: ViewGroup?) {
        logInfo(StringFog.decrypt(""))
        callback.onBannerShowFailed(Bundle(), AdError2.getDefaultError())
    }

    /**
     * Reports a lost auction for a rewarded ad. The tracker's loaderId serves as the slot key, and
     * the event price is multiplied by 1000 before it reaches the SDK bid, so 0.8 becomes 800.
     * This is the inverse of the division done on load.
     */
    override fun notifyResult(event: AdEvent) {
        val loader = event.getTracker()
        val loaderId = loader?.requestBuilder?.loaderId ?: ""
        if (loaderId.isNotEmpty()) {
            val ad = rewardVideoAds[loaderId]
            ad?.bid?.notifyLoss(event.price * 1000, event.currency, 101)
        } else {
            // Without a loaderId there is no slot to look up, so only a warning is logged.
            AdLogger.warn(TAG, StringFog.decrypt("") + event.getTracker())
        }
    }

    /**
     * Destroys and forgets the ad in the first map that holds the slot, checking rewarded, then
     * interstitial, then splash. Only one entry is cleared per call, even if the id is in several
     * maps, and an unknown id does nothing. Listener maps are left untouched.
     */
    override fun destroyAd(slotId: String) {
        if (rewardVideoAds[slotId] != null) {
            rewardVideoAds[slotId]!!.destroy()
            rewardVideoAds.remove(slotId)
        } else if (interstitialAds[slotId] != null) {
            interstitialAds[slotId]!!.destroy()
            interstitialAds.remove(slotId)
        } else if (splashAds[slotId] != null) {
            splashAds[slotId]!!.destroy()
            splashAds.remove(slotId)
            // The splash container leaves the map here but is not detached from its parent.
            splashContainers.remove(slotId)
        }
    }

    /**
     * Shows the stored rewarded ad for the request's slot. The bid is told of the win before show
     * is called. Interaction events then reach the caller through the listener attached in
     * onAdLoaded, not through this callback.
     */
    override fun showAd(request: AdRequest, activity: Activity, callback: RewardedCallback) {
        val slotId = request.slotId ?: ""
        val adLabel = request.adUnitId ?: ""
        logInfo(adLabel + StringFog.decrypt("") + slotId + StringFog.decrypt(""))

        val ad = rewardVideoAds[slotId]
        val listener = rewardListeners[slotId]
        // Extras come from the listener of the slot's last load. With no listener an empty Bundle
        // is used, which the size check below only logs.
        val extras = listener?.getExtras() ?: Bundle()

        if (extras.size() == 0) {
            logInfo(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
        }

        // A missing ad fails with adNotReady and an expired one with the default error.
        if (ad != null && !ad.isExpired) {
            ad?.bid?.notifyWin(request.winPrice, request.winCurrency)
            ad?.show() ?: run {
                logInfo(StringFog.decrypt(""))
                callback.onFailed(extras, AdError2.getDefaultError())
            }
        } else {
            logInfo(StringFog.decrypt(""))
            callback.onFailed(extras, when {
                ad == null -> AdError2.adNotReady()
                else -> AdError2.getDefaultError()
            })
        }
    }

    /**
     * Starts a splash load for the slot. Request identifiers and prices go into a Bundle that the
     * listener keeps as its extras and returns in every callback. If the slot already has a
     * listener and isRecent, given that listener's showing flag, returns true, the load is refused
     * with the unknown error and no SDK request is made.
     */
    override fun loadSplashAd(request: AdRequest, context: Context, callback: BundleCallback) {
        val slotId = request.slotId ?: ""
        val bundle = Bundle().apply {
            putString(StringFog.decrypt(""), request.adUnitId)
            putString(StringFog.decrypt(""), request.adLabel)
            putDouble(StringFog.decrypt(""), request.bidPrice)
            putDouble(StringFog.decrypt(""), request.bidRevenue)
            putString(StringFog.decrypt(""), slotId)
        }

        val existing = splashListeners[slotId]
        if (existing != null && isRecent(slotId, existing.isAdShowing)) {
            logError(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            callback.handleResult(bundle, AdError2.getUnknownError())
        } else {
            val appContext = context.applicationContext
            // The app icon and app name fill the logo and name fields of the splash request.
            val appIcon = getAppIcon(appContext)

            val adRequest = SplashAdRequest.Builder()
                .withSlotId(slotId)
                .withAppLogo(appIcon)
                .withAppName(AppVersionUtils.getAppName(appContext, appContext.packageName))
                .build()

            // Priority text comes from the request extras, with a fallback value. SplashListener
            // parses it with toInt, so non-numeric text throws NumberFormatException before the
            // listener is registered.
            val priorityStr = request.extras.getString(StringFog.decrypt("")) ?: StringFog.decrypt("")
            val listener = SplashListener(callback, bundle, priorityStr)
            listener.setPlacementId(request.requestId)
            // Registered before loading so SDK callbacks and the later showSplashAd and its error
            // path find the same listener; it replaces any earlier listener for this slot.
            splashListeners[slotId] = listener

            val loader = SplashAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            listener.logEvent(StringFog.decrypt("") + appContext)
            loader.loadAd(adRequest)
        }
    }

    /**
     * Reports 1 once the SDK is ready and 0 when no app key is configured. An SDK that is already
     * initialized is reported at once. Otherwise an AdConfig is built from the app key, debug flag
     * and channel, and 1 is reported from the SDK's completion callback.
     */
    override fun initialize(params: NetworkConfig, context: Context?, callback: AdComponent.InitCallback) {
        if (BigoAdSdk.isInitialized()) {
            callback.onInitResult(1)
            return
        }

        val appKey = params.extras.getString(StringFog.decrypt("")) ?: ""
        if (appKey.isEmpty()) {
            logInfo(StringFog.decrypt(""))
            callback.onInitResult(0)
            return
        }

        // Optional host rules from the network settings. An empty value means no extra is added to
        // the config.
        val hostRules = params.settings?.bigoHostRules ?: ""

        logInfo(StringFog.decrypt("") + appKey + StringFog.decrypt("") + hostRules)

        // Prefers the application context of the given context and falls back to the component's
        // own context when none is given.
        val ctx = if (context != null) context.applicationContext else this.context

        val configBuilder = AdConfig.Builder()
            .setAppId(appKey)
            .setDebug(DebugConfig.isDebug())
            .setChannel(ChannelHelper.get(ctx).channel)

        if (hostRules.isNotEmpty()) {
            logInfo(StringFog.decrypt("") + hostRules)
            configBuilder.addExtra(extraKey, hostRules)
        }

        BigoAdSdk.initialize(ctx, configBuilder.build()) {
            logInfo(StringFog.decrypt("") + sdkVersion)
            callback.onInitResult(1)
        }
    }

    /**
     * Works like showAd for interstitials. It looks up the slot's ad and listener, tells the bid
     * of the win and shows the ad. It fails with adNotReady when nothing is stored and with the
     * default error when the ad has expired.
     */
    override fun showInterstitial(request: AdRequest, activity: Activity, callback: InterstitialCallback) {
        val slotId = request.slotId ?: ""
        val adLabel = request.adUnitId ?: ""
        request.adUnitId
        logInfo(adLabel + StringFog.decrypt("") + slotId + StringFog.decrypt(""))
        logInfo(StringFog.decrypt(""))

        val ad = interstitialAds[slotId]
        val listener = interstitialListeners[slotId]
        val extras = listener?.getExtras() ?: Bundle()

        if (extras.size() == 0) {
            logInfo(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
        }

        if (ad != null && !ad.isExpired) {
            ad?.bid?.notifyWin(request.winPrice, request.winCurrency)
            ad?.show() ?: run {
                logInfo(adLabel + StringFog.decrypt(""))
                callback.onFailed(extras, AdError2.getDefaultError())
            }
        } else {
            logInfo(adLabel + StringFog.decrypt(""))
            callback.onFailed(extras, when {
                ad == null -> AdError2.adNotReady()
                else -> AdError2.getDefaultError()
            })
        }
    }

    /**
     * Banner loads fail at once with the default error; the SDK is not asked.
     */
    override fun loadBanner(request: AdRequest, context: Context, callback: AdLifecycleListener) {
        logInfo(StringFog.decrypt(""))
        callback.onBannerLoadFailed(Bundle(), AdError2.getDefaultError())
    }

    /**
     * Shows a stored splash by attaching a new full-size FrameLayout directly to the activity's
     * decor view and rendering the ad into it. The container is saved in splashContainers first,
     * because the impression callback and dismiss look it up by slot id.
     */
    override fun showSplashAd(request: AdRequest, activity: Activity, callback: BundleCallback) {
        val slotId = request.slotId ?: ""
        val adLabel = request.adUnitId ?: ""
        logInfo(adLabel + StringFog.decrypt("") + slotId + StringFog.decrypt(""))
        logInfo(StringFog.decrypt(""))

        val ad = splashAds[slotId]
        if (ad != null && !ad.isExpired) {
            ad?.bid?.notifyWin(request.winPrice, request.winCurrency)

            val container = FrameLayout(activity).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
            splashContainers[slotId] = container

            val group = splashContainers[slotId]
            val root = activity.window.decorView as ViewGroup?
            root?.addView(group)

            ad?.showInAdContainer(group!!)
        } else {
            logInfo(adLabel + StringFog.decrypt(""))
            // On failure the extras come from the slot's splash listener. The error goes through
            // handleError: adNotReady for a missing ad, the default error for an expired one.
            val listener = splashListeners[slotId]
            val extras = listener?.getExtras() ?: Bundle()
            if (extras.size() == 0) {
                logInfo(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            }
            callback.handleError(extras, when {
                ad == null -> AdError2.adNotReady()
                else -> AdError2.getDefaultError()
            })
        }
    }

    /**
     * Rewarded counterpart of loadSplashAd. A load is refused with the unknown error when the
     * slot's existing listener is impressed and isRecent returns true. Otherwise a fresh listener
     * is registered and the SDK loader is started.
     */
    override fun loadAd(request: AdRequest, context: Context, callback: RewardedCallback) {
        val slotId = request.slotId ?: ""
        val bundle = Bundle().apply {
            putString(StringFog.decrypt(""), request.adUnitId)
            putString(StringFog.decrypt(""), request.adLabel)
            putDouble(StringFog.decrypt(""), request.bidPrice)
            putDouble(StringFog.decrypt(""), request.bidRevenue)
            putString(StringFog.decrypt(""), slotId)
        }

        val existing = rewardListeners[slotId]
        if (existing != null && isRecent(slotId, existing.isImpressed)) {
            logError(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            callback.onLoadFailed(bundle, AdError2.getUnknownError())
        } else {
            val listener = RewardVideoListener2(callback, bundle)
            listener.setPlacementId(request.requestId)
            rewardListeners[slotId] = listener

            // Makes sure this listener's first load error reaches onLoadFailed; onError then sets
            // the flag so that repeat errors are dropped.
            listener.isErrorReported = false
            val loader = RewardVideoAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            listener.logEvent(StringFog.decrypt("") + context)
            val adRequest = RewardVideoAdRequest.Builder()
                .withSlotId(slotId)
                .build()
            loader.loadAd(adRequest)
        }
    }

    /**
     * Same loss notice as notifyResult, applied to the splash ad stored under the tracker's
     * loaderId.
     */
    override fun notifySplashLoss(event: AdEvent) {
        val loader = event.getTracker()
        val loaderId = loader?.requestBuilder?.loaderId ?: ""
        if (loaderId.isNotEmpty()) {
            val ad = splashAds[loaderId]
            ad?.bid?.notifyLoss(event.price * 1000, event.currency, 101)
        } else {
            AdLogger.warn(TAG, StringFog.decrypt("") + event.getTracker())
        }
    }

    /**
     * Read from the SDK on each access; initialize logs it when the SDK reports completion.
     */
    override val sdkVersion: String
        get() {
            return BigoAdSdk.getSDKVersion()
        }

    /**
     * Same loss notice as notifyResult, applied to the interstitial stored under the tracker's
     * loaderId.
     */
    override fun notifyInterstitialLoss(event: AdEvent) {
        val loader = event.getTracker()
        val loaderId = loader?.requestBuilder?.loaderId ?: ""
        if (loaderId.isNotEmpty()) {
            val ad = interstitialAds[loaderId]
            ad?.bid?.notifyLoss(event.price * 1000, event.currency, 101)
        } else {
            AdLogger.warn(TAG, StringFog.decrypt("") + event.getTracker())
        }
    }

    /**
     * Same flow as loadAd for interstitials, except that the duplicate check passes the existing
     * listener's showing flag to isRecent.
     */
    override fun loadInterstitialAd(request: AdRequest, context: Context, callback: InterstitialCallback) {
        val slotId = request.slotId ?: ""
        val bundle = Bundle().apply {
            putString(StringFog.decrypt(""), request.adUnitId)
            putString(StringFog.decrypt(""), request.adLabel)
            putDouble(StringFog.decrypt(""), request.bidPrice)
            putDouble(StringFog.decrypt(""), request.bidRevenue)
            putString(StringFog.decrypt(""), slotId)
        }

        val existing = interstitialListeners[slotId]
        if (existing != null && isRecent(slotId, existing.isAdShowing)) {
            logError(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            callback.onLoadFailed(bundle, AdError2.getUnknownError())
        } else {
            val listener = InterstitialListener2(callback, bundle)
            listener.setPlacementId(request.requestId)
            interstitialListeners[slotId] = listener

            listener.errorReported = false
            listener.logEvent(StringFog.decrypt("") + context)
            val loader = InterstitialAdLoader.Builder()
                .withAdLoadListener(listener)
                .build()

            val adRequest = InterstitialAdRequest.Builder()
                .withSlotId(slotId)
                .build()
            loader.loadAd(adRequest)
        }
    }

    /**
     * Per-slot load and interaction listener for interstitials. It reads identifiers and price
     * from the extras when built, and onAdLoaded later writes bid values into the same Bundle, so
     * the caller sees them in every later callback.
     */
    inner class InterstitialListener2(
        private val callback: InterstitialCallback,
        private val extras: Bundle
    ) : AdLoadListener<InterstitialAd> {

        private val interactionListener: AdInteractionListener
        private var requestTag = ""
        private var price: Double? = null
        private var adTag = ""
        private var slotId = ""
        /**
         * Set on impression and cleared on close or show error; loadInterstitialAd passes it to
         * isRecent.
         */
        var isAdShowing = false
        var errorReported = false
        /**
         * True once a loaded ad carried a bid; passed to trackRevenue as the bidding flag.
         */
        var bidReady = false
        private var placementId: String? = null

        init {
            requestTag = extras.getString(StringFog.decrypt(""), "")
            adTag = extras.getString(StringFog.decrypt(""), "")
            price = extras.getDouble(StringFog.decrypt(""))
            slotId = extras.getString(StringFog.decrypt(""), "")
            // Writes the Base64Encoder form of the slot id into the extras after the raw value has
            // been read into slotId.
            extras.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(slotId))

            // Built once here and attached to the ad in onAdLoaded, so every show of this
            // listener's ad reports to the same callback.
            interactionListener = object : AdInteractionListener {
                override fun onAdClicked() {
                    logEvent(StringFog.decrypt("") + interstitialAds[slotId])
                    callback.onClicked(extras)
                }

                override fun onAdClosed() {
                    isAdShowing = false
                    logEvent(StringFog.decrypt("") + interstitialAds[slotId])
                    callback.onClosed(extras)
                }

                override fun onAdError(error: AdError) {
                    isAdShowing = false
                    logEvent(StringFog.decrypt(""))
                    callback.onFailed(getExtras(), AdError2(error.code, error.message))
                }

                // Marks the ad as showing and records a timestamp for the slot. It then tells the
                // caller and records revenue at the price held at that moment.
                override fun onAdImpression() {
                    logEvent(StringFog.decrypt("") + interstitialAds[slotId])
                    isAdShowing = true
                    recordTimestamp(slotId)

                    callback.onShown(extras)
                    // Price here is the bid divided by 1000 when the loaded ad had a bid, and
                    // otherwise the value read from the extras when the listener was built.
                    trackRevenue(
                        requestTag, price,
                        AdSlot.banner.label,
                        getPlacementId(), bidReady
                    )
                }

                override fun onAdOpened() {
                    logEvent(StringFog.decrypt("") + interstitialAds[slotId])
                }
            }
        }

        /**
         * Prefixes each message with the ad tag, request tag, slot kind and slot id, so log lines
         * can be matched to one load.
         */
        fun logEvent(msg: String) {
            logInfo(
                adTag + StringFog.decrypt("") + requestTag + StringFog.decrypt("")
                        + AdSlot.banner + StringFog.decrypt("") + slotId
                        + StringFog.decrypt("") + msg
            )
        }

        fun getExtras(): Bundle = extras

        fun setPlacementId(id: String?) {
            placementId = id
        }

        fun getPlacementId(): String? = placementId

        /**
         * Stores the ad under the slot id, replacing any earlier entry. A bid price of 1200 gives
         * price 1.2, and both values go into the extras before onLoaded is called.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAds[slotId] = ad
            val loadedAd = interstitialAds[slotId]

            loadedAd?.bid?.let { bid ->
                logEvent(StringFog.decrypt("") + bid.price + " ")
                val value = bid.price / 1000.0
                price = value
                extras.putDouble(StringFog.decrypt(""), value)
                extras.putDouble(StringFog.decrypt(""), bid.price)
                bidReady = true
            }

            logEvent(StringFog.decrypt("") + loadedAd + " ")
            callback.onLoaded(extras)
            loadedAd?.setAdInteractionListener(interactionListener)
        }

        /**
         * Only the first load error of this listener is passed on; later ones are dropped
         * silently.
         */
        override fun onError(error: AdError) {
            if (!errorReported) {
                val errorResult = AdError2(error.code, error.message)
                logEvent(StringFog.decrypt("") + errorResult)
                callback.onLoadFailed(extras, errorResult)
                errorReported = true
            }
        }
    }

    /**
     * Splash listener that also runs the showing lifecycle. On load it attaches interaction
     * callbacks, on impression it places a SplashSkipController over the container, and on close,
     * skip or load error it tears the view down through dismiss.
     */
    inner class SplashListener(
        private val callback: BundleCallback,
        private val extras: Bundle,
        priority: String
    ) : AdLoadListener<SplashAd> {

        private var requestTag = ""
        private var price: Double? = null
        private var adUnitId = ""
        private var slotId = ""
        var isAdShowing = false
        private var errorReported = false
        var bidReady = false
        private var placementId = ""
        /**
         * Parsed once from the priority text and handed to SplashSkipController.show.
         */
        private val priorityValue: Int

        init {
            requestTag = extras.getString(StringFog.decrypt(""), "")
            adUnitId = extras.getString(StringFog.decrypt(""), "")
            price = extras.getDouble(StringFog.decrypt(""))
            slotId = extras.getString(StringFog.decrypt(""), "")
            extras.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(slotId))
            priorityValue = priority.toInt()
        }

        fun getPriority(): Int = priorityValue

        fun getExtras(): Bundle = extras

        fun logEvent(msg: String) {
            logInfo(
                adUnitId + StringFog.decrypt("") + requestTag + StringFog.decrypt("")
                        + AdSlot.feed + StringFog.decrypt("") + slotId
                        + StringFog.decrypt("") + msg
            )
        }

        fun setPlacementId(id: String) {
            placementId = id
        }

        fun getPlacementId(): String = placementId

        // Removes the splash container from its parent and destroys the ad.
        private fun dismiss() {
            // Clears the showing flag that loadSplashAd passes to isRecent.
            isAdShowing = false

            val container = splashContainers[slotId]
            if (container?.parent != null) {
                (container?.parent as ViewGroup).removeView(container)
            }

            // The destroyed ad stays in splashAds until destroyAd removes the entry.
            splashAds[slotId]?.destroy()
        }

        /**
         * Stores the ad and converts its bid the same way the other listeners do. The caller
         * learns of the successful load through onCancel with the filled extras, and only then are
         * the interaction callbacks attached; they are created per load and capture loadedAd.
         */
        override fun onAdLoaded(ad: SplashAd) {
            AdLogger.info(StringFog.decrypt("") + slotId + ad)
            splashAds[slotId] = ad
            val loadedAd = splashAds[slotId]

            loadedAd?.bid?.let { bid ->
                val value = bid.price / 1000.0
                price = value
                extras.putDouble(StringFog.decrypt(""), value)
                extras.putDouble(StringFog.decrypt(""), bid.price)
                bidReady = true
            }

            callback.onCancel(extras)
            ad.setAdInteractionListener(object : SplashAdInteractionListener {
                override fun onAdClicked() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                    val wrapper = splashWrappers[slotId]
                    // Calls enableClick on the slot's skip controller, if an impression has
                    // already created one.
                    wrapper?.enableClick()
                    callback.onStart(getExtras())
                }

                override fun onAdClosed() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                    // Close reports through onSkip, after which dismiss detaches the container and
                    // destroys the ad.
                    callback.onSkip(getExtras())
                    dismiss()
                }

                override fun onAdError(error: AdError) {
                    isAdShowing = false
                    logEvent(StringFog.decrypt("") + error.code + StringFog.decrypt("") + error.message)
                    callback.handleError(getExtras(), AdError2(error.code, error.message))
                }

                override fun onAdFinished() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                    val wrapper = splashWrappers[slotId]
                    // On finish the slot's skip controller, if present, is set active.
                    wrapper?.setSkipActive(true)
                }

                // Sets the showing flag, records a timestamp for the slot, reports onComplete and
                // tracks revenue. It then places a skip controller over the container.
                override fun onAdImpression() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                    isAdShowing = true
                    recordTimestamp(slotId)

                    callback.onComplete(getExtras())
                    trackRevenue(
                        requestTag, price,
                        AdSlot.feed.label,
                        getPlacementId(), bidReady
                    )

                    val wrapper = SplashSkipController()
                    // The container must already be in splashContainers, which holds when the
                    // impression follows showSplashAd; otherwise the non-null assertion throws.
                    val container = splashContainers[slotId]!!
                    // The skip path matches onAdClosed: onSkip first, then dismiss.
                    wrapper.show(container, getPriority(), object : SkipListener {
                        override fun onSkip() {
                            logEvent(StringFog.decrypt("") + loadedAd)
                            callback.onSkip(getExtras())
                            dismiss()
                        }
                    })
                    // Stored so the click and finish callbacks can reach this controller.
                    splashWrappers[slotId] = wrapper
                }

                override fun onAdOpened() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                }

                override fun onAdSkipped() {
                    logEvent(StringFog.decrypt("") + loadedAd)
                }
            })
        }

        /**
         * Every load error is logged and leads to dismiss, but only the first is passed to
         * handleResult.
         */
        override fun onError(error: AdError) {
            logEvent(StringFog.decrypt("") + error.code + StringFog.decrypt("") + error.message)
            if (!errorReported) {
                val errorResult = AdError2(error.code, error.message)
                callback.handleResult(extras, errorResult)
                errorReported = true
            }
            dismiss()
        }
    }

    /**
     * Rewarded-video load and interaction listener. Two AtomicBoolean flags make the reward and
     * close callbacks fire at most once for this listener, even if the SDK repeats them.
     */
    inner class RewardVideoListener2(
        private val callback: RewardedCallback,
        private val extras: Bundle
    ) : AdLoadListener<RewardVideoAd> {

        /**
         * Set on impression and cleared on show error or on the first close; loadAd passes it to
         * isRecent.
         */
        var isImpressed = false
        private var placementId: String? = null

        var isBidReady = false

        var isErrorReported = false
        private val interactionListener: RewardAdInteractionListener

        private var rewardedFlag = AtomicBoolean(false)
        private var slotId = ""
        private var price: Double? = null
        private var adLabel = ""
        private var requestId = ""
        private var closedFlag = AtomicBoolean(false)

        init {
            adLabel = extras.getString(StringFog.decrypt(""), "")
            requestId = extras.getString(StringFog.decrypt(""), "")
            price = extras.getDouble(StringFog.decrypt(""))
            slotId = extras.getString(StringFog.decrypt(""), "")

            extras.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(slotId))

            rewardedFlag.set(false)
            closedFlag.set(false)

            interactionListener = object : RewardAdInteractionListener {

                override fun onAdClicked() {
                    logEvent(StringFog.decrypt("") + rewardVideoAds[slotId])
                    callback.onClicked(getExtras())
                }

                override fun onAdClosed() {
                    logEvent(StringFog.decrypt("") + rewardVideoAds[slotId])
                    // Close goes through closeOnce, so a repeated close event produces no second
                    // onClosed.
                    closeOnce()
                }

                override fun onAdError(error: AdError) {
                    isImpressed = false
                    logEvent(StringFog.decrypt(""))
                    callback.onFailed(getExtras(), AdError2(error.code, error.message))
                }

                override fun onAdImpression() {
                    logEvent(StringFog.decrypt("") + rewardVideoAds[slotId])
                    isImpressed = true
                    recordTimestamp(slotId)

                    callback.onShown(getExtras())
                    trackRevenue(
                        adLabel, price,
                        AdSlot.interstitial.label,
                        getPlacementId(), isBidReady
                    )
                }

                override fun onAdOpened() {
                    logEvent(StringFog.decrypt("") + rewardVideoAds[slotId])
                }

                // The reward item is built from 0 and a fixed label; rewardClaimed lets only the
                // first onAdRewarded through.
                override fun onAdRewarded() {
                    val reward = RewardItem(0, StringFog.decrypt(""))
                    logEvent(StringFog.decrypt("") + reward + " " + rewardVideoAds[slotId])
                    rewardClaimed(reward)
                }

                // Delivers the reward only once per ad.
                private fun rewardClaimed(reward: RewardItem) {
                    // compareAndSet succeeds only for the call that flips false to true, so
                    // repeated or concurrent events deliver one reward.
                    if (getRewardedFlag().compareAndSet(false, true)) {
                        callback.onRewarded(getExtras(), reward)
                    }
                }

                // Same one-shot guard for close. It also clears isImpressed, so the next loadAd
                // check sees the ad as no longer shown.
                private fun closeOnce() {
                    if (getClosedFlag().compareAndSet(false, true)) {
                        isImpressed = false
                        callback.onClosed(getExtras())
                    }
                }
            }
        }

        fun logEvent(msg: String) {
            logInfo(
                requestId + StringFog.decrypt("") + adLabel + StringFog.decrypt("")
                        + AdSlot.interstitial + StringFog.decrypt("") + slotId
                        + StringFog.decrypt("") + msg
            )
        }

        fun getRewardedFlag(): AtomicBoolean = rewardedFlag

        fun getClosedFlag(): AtomicBoolean = closedFlag

        fun setPlacementId(id: String?) {
            placementId = id
        }

        fun getPlacementId(): String? = placementId

        /**
         * Stores the ad and attaches the interaction listener before onLoaded is called, so a show
         * started from onLoaded already reports events. A bid of 500 becomes price 0.5.
         */
        override fun onAdLoaded(ad: RewardVideoAd) {
            rewardVideoAds[slotId] = ad
            val loadedAd = rewardVideoAds[slotId]

            loadedAd?.bid?.let { bid ->
                val value = bid.price / 1000.0
                price = value
                extras.putDouble(StringFog.decrypt(""), value)
                extras.putDouble(StringFog.decrypt(""), bid.price)
                this.isBidReady = true
            }

            logEvent(StringFog.decrypt("") + loadedAd)
            loadedAd?.setAdInteractionListener(interactionListener)

            callback.onLoaded(extras)
        }

        /**
         * Every error is logged, but only the first reaches onLoadFailed.
         */
        override fun onError(error: AdError) {
            logEvent(StringFog.decrypt("") + error.message)
            if (!isErrorReported) {
                val errorResult = AdError2(error.code, error.message)
                logInfo(StringFog.decrypt("") + errorResult)
                callback.onLoadFailed(extras, errorResult)
                isErrorReported = true
            }
        }

        fun getExtras(): Bundle = extras
    }

    companion object {
        private var instance: BigoAdProvider? = null

        @Synchronized
        fun getInstance(holder: AdSdkHolder): BigoAdProvider {
            if (instance == null) {
                instance = BigoAdProvider(holder)
            }
            return instance as BigoAdProvider
        }
    }

    /**
     * Creates all eight per-slot maps, empty; the three listener types and the provider's own
     * methods share them.
     */
    init {
        splashAds = HashMap()
        splashContainers = HashMap()
        interstitialAds = HashMap()
        interstitialListeners = HashMap()
        splashListeners = HashMap()
        rewardVideoAds = HashMap()
        rewardListeners = HashMap()
        splashWrappers = HashMap()
    }
}
