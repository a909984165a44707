package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * Base of the adapters whose network code is not in this code base (MBridgeBidAdManager, AppLovinAdAdapter,
 * IronSourceAdapter): the pipeline creates them by network id, but which SDK calls they make is unknown, so their
 * SDK never reports ready and every load and show ends with AdError2's default error (format not supported).
 */
abstract class AbsentNetworkAdapter(holder: AdSdkHolder) : AdComponentBase(holder) {

    override fun initialize(params: NetworkConfig, context: Context?, callback: AdComponent.InitCallback) {
        logError("network SDK not present")
        // 0 means the SDK is not ready, so the pipeline gets no usable adapter.
        callback.onInitResult(0)
    }

    override fun loadAd(plan: AdRequest, activity: Context, callback: RewardedCallback) =
        callback.onLoadFailed(Bundle(), AdError2.getDefaultError())

    override fun showAd(plan: AdRequest, activity: Activity, callback: RewardedCallback) =
        callback.onFailed(Bundle(), AdError2.getDefaultError())

    override fun loadInterstitialAd(request: AdRequest, context: Context, callback: InterstitialCallback) =
        callback.onLoadFailed(Bundle(), AdError2.getDefaultError())

    override fun showInterstitial(request: AdRequest, activity: Activity, callback: InterstitialCallback) =
        callback.onFailed(Bundle(), AdError2.getDefaultError())

    override fun loadSplashAd(request: AdRequest, context: Context, callback: BundleCallback) =
        callback.handleResult(Bundle(), AdError2.getDefaultError())

    override fun showSplashAd(request: AdRequest, activity: Activity, callback: BundleCallback) =
        callback.handleError(Bundle(), AdError2.getDefaultError())

    override fun loadBanner(request: AdRequest, context: Context, callback: AdLifecycleListener) =
        callback.onBannerLoadFailed(Bundle(), AdError2.getDefaultError())

    /**
     * container is not used and may be null.
     */
    override fun showBanner(request: AdRequest, activity: Activity, callback: AdLifecycleListener, container: ViewGroup?) =
        callback.onBannerShowFailed(Bundle(), AdError2.getDefaultError())

    /**
     * Nothing was loaded, so there is nothing to release; the bid outcomes below are ignored for
     * the same reason.
     */
    override fun destroyAd(unitId: String) {}

    override fun notifyResult(event: AdEvent) {}

    override fun notifyInterstitialLoss(event: AdEvent) {}

    override fun notifySplashLoss(event: AdEvent) {}

    override fun notifyOtherLoss(event: AdEvent) {}
}
