/*
 * Wraps one source's ad. Each load or show builds a fresh AdRequest from requestBuilder and the
 * reply's request config, then picks the adapter method by format, with this object as the
 * callback. The adapter's callbacks for reward, interstitial, splash and banner all funnel into
 * loaded, loadFailed, shown and closed. Those forward to the current AdListener3 delegate, which
 * startLoad and showInActivity replace on every call. A successful load also puts this object into
 * AdCacheManager2.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd

/**
 * One ad of one source (also called AdTracker): builds the adapter's request from the source's config, loads and
 * shows it through the network adapter by format, and turns the adapter's callbacks into the pipeline's events.
 */
class AdLoader(
    private val adData: AdData,
    val requestBuilder: AdRequestConfig,
    private val adapter: AdComponent
) : RewardedCallback, BundleCallback, AdLifecycleListener {

    /** The bid of this ad, in US dollars per impression, and its token; set when the ad is cached. */
    var price = 0.0
        private set
    /**
     * setBidData always stores the loader id here; the sourceName argument reaches only the log
     * line.
     */
    var bidToken = ""
        private set

    private var delegate: AdListener3? = null
    val adDelegate: AdListener3? get() = delegate

    private var adContainer: ViewGroup? = null
    val container: ViewGroup? get() = adContainer
    var slotId = -1
        private set

    /** 1 once the ad is loaded, 0 before and after a failure. */
    var lastErrorCode = 0
        private set

    private var showEvent: AdEvent? = null

    private val name: String get() = requestBuilder.loaderId

    fun setAdDelegate(listener: AdListener3) {
        delegate = listener
    }

    fun setContainerAndSlot(container: ViewGroup, slot: Int) {
        adContainer = container
        slotId = slot
    }

    fun setBidData(bid: Double, usd: Double, sourceName: String?) {
        price = bid
        bidToken = requestBuilder.loaderId
        AdLogger.debug("bid $bid ($usd) $sourceName", adData)
    }

    /**
     * Every call builds a new AdRequest and overwrites its eCPM with requestBuilder.price;
     * AdRequest divides by 1000 for its per-impression price, so 2.5 here reads back as 0.0025.
     */
    private fun request(event: AdEvent?): AdRequest =
        requestBuilder.requestWithDefaults(event, adData.responseInfo?.requestConfig).also { it.setEcpm(requestBuilder.price) }

    /** Initialises the source's network; [callback] gets 1 when its SDK is ready, 0 when not. */
    fun loadAd(name: String, ctx: Context, callback: ResultCallback) {
        AdLogger.logDetail("init", adData, name)
        // Only the source's settings from request(null) go to initialize, so no show event is
        // involved; the adapter's status is passed through unchanged.
        val params = NetworkConfig(request(null).extras, adData.responseInfo?.requestConfig)
        adapter.initialize(params, ctx, object : AdComponent.InitCallback {
            override fun onInitResult(status: Int) = callback.onResult(status)
        })
    }

    fun startLoad(ctx: Context, listener: AdListener3) {
        delegate = listener
        val req = request(null)
        // Any format other than reward, interstitial or splash takes the banner path, so a new
        // format falls through to loadBanner.
        when (requestBuilder.adFormat) {
            AdSlot.reward -> adapter.loadAd(req, ctx, this)
            AdSlot.interstitial -> adapter.loadInterstitialAd(req, ctx, this)
            AdSlot.splash -> adapter.loadSplashAd(req, ctx, this)
            else -> adapter.loadBanner(req, ctx, this)
        }
    }

    /**
     * Container and slot must be stored before startLoad, because a banner can call onAdViewBound,
     * which adds its view to adContainer.
     */
    fun loadInContainer(ctx: Context, container: ViewGroup?, slot: Int, listener: AdListener3) {
        adContainer = container
        slotId = slot
        startLoad(ctx, listener)
    }

    fun showInActivity(activity: Activity, listener: AdListener3, event: AdEvent, container: ViewGroup?) {
        delegate = listener
        showEvent = event
        // A null container keeps the one set at load, so a banner loaded in a container can be
        // shown without passing it again.
        if (container != null) adContainer = container
        val req = request(event)
        when (requestBuilder.adFormat) {
            AdSlot.reward -> adapter.showAd(req, activity, this)
            AdSlot.interstitial -> adapter.showInterstitial(req, activity, this)
            AdSlot.splash -> adapter.showSplashAd(req, activity, this)
            else -> adapter.showBanner(req, activity, this, adContainer)
        }
    }

    /** Tells the adapter this ad lost the bid at show time. */
    fun notifyAdCallback(event: AdEvent) {
        when (requestBuilder.adFormat) {
            AdSlot.reward -> adapter.notifyResult(event)
            AdSlot.interstitial -> adapter.notifyInterstitialLoss(event)
            AdSlot.splash -> adapter.notifySplashLoss(event)
            else -> adapter.notifyOtherLoss(event)
        }
    }

    fun destroy() {
        adapter.destroyAd(requestBuilder.loaderId)
    }

    private fun loaded(bundle: Bundle?) {
        // The flag goes to 1 before the ad is cached and before the delegate hears onAdRendered;
        // the cache gets a bid of 0.0 and requestBuilder.price.
        lastErrorCode = 1
        AdCacheManager2.cacheAd(name, 0.0, requestBuilder.price, adData, this)
        delegate?.onAdRendered(name, bundle, adData)
    }

    private fun loadFailed(bundle: Bundle?, error: AdError2) {
        lastErrorCode = 0
        delegate?.onAdFail(name, bundle, adData, error)
    }

    /**
     * One adapter show callback yields three delegate events in this order; onAdShow carries the
     * event stored by showInActivity, null if that was never called.
     */
    private fun shown(bundle: Bundle?) {
        delegate?.onAdShow(name, bundle, adData, showEvent)
        delegate?.onAdLoaded(name, bundle, adData)
        delegate?.onAdImpression(name, adData)
    }

    private fun closed() {
        delegate?.onAdDismiss(name, adData)
    }

    // RewardedCallback / InterstitialCallback
    override fun onLoaded(bundle: Bundle) = loaded(bundle)
    override fun onLoadFailed(bundle: Bundle, error: AdError2) = loadFailed(bundle, error)
    /**
     * The elvis to Unit makes each such override a no-op when no delegate has been set yet.
     */
    override fun onFailed(bundle: Bundle, error: AdError2) = delegate?.onAdError(name, bundle, adData, error) ?: Unit
    override fun onShown(bundle: Bundle) = shown(bundle)
    override fun onClicked(bundle: Bundle) = delegate?.onAdClick(name, bundle, adData) ?: Unit
    override fun onClosed(bundle: Bundle) = closed()
    override fun onRewarded(bundle: Bundle, reward: AdRewardEvent) = delegate?.onReward(name, bundle, adData, reward) ?: Unit
    override fun onVideoComplete() = delegate?.onAdComplete(name, adData) ?: Unit

    // BundleCallback (splash)
    override fun onCancel(bundle: Bundle) = loaded(bundle)
    override fun handleResult(bundle: Bundle, error: AdError2) = loadFailed(bundle, error)
    override fun handleError(bundle: Bundle, error: AdError2) = onFailed(bundle, error)
    override fun onComplete(bundle: Bundle) = shown(bundle)
    override fun onStart(bundle: Bundle) = onClicked(bundle)
    override fun onSkip(bundle: Bundle) = closed()

    // AdLifecycleListener (banner)
    override fun onAdCreated(event: Bundle) = loaded(event)
    override fun onBannerLoadFailed(event: Bundle, error: AdError2) = loadFailed(event, error)
    override fun onBannerShowFailed(event: Bundle, error: AdError2) = onFailed(event, error)
    /**
     * MaxAd callbacks bring no Bundle, so the delegate gets a null ext for shown and clicked.
     */
    override fun onAdDisplayed(ad: MaxAd) = shown(null)
    override fun onAdClicked(ad: MaxAd) = delegate?.onAdClick(name, null, adData) ?: Unit
    override fun onAdDestroyed(adLoadEvent: Bundle) = closed()
    override fun onAdViewBound(view: View, adLoadEvent: Bundle) {
        adContainer?.addView(view)
    }
    override fun onAdInitialized(adLoadEvent: Bundle) {}
}
