package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pangle（穿山甲）广告适配器
 *
 * 功能：支持开屏广告、激励视频广告、插屏广告的加载和展示，包含竞价结果上报逻辑。
 */
class PangleAdAdapter private constructor(holder: AdSdkHolder) :
    AdComponentBase(holder), AdDisplayer, AdEventCallback, AdLoadCallback, AdAdapter2 {

    // 已加载的广告实例缓存
    private val rewardedAds: HashMap<String, PAGRewardedAd?> = HashMap()
    private val interstitialAds: HashMap<String, PAGInterstitialAd?> = HashMap()
    private val appOpenAds: HashMap<String, PAGAppOpenAd?> = HashMap()

    // 广告加载监听器缓存，以 requestId 作为 key
    private val rewardedListeners: HashMap<String, RewardedAdListener> = HashMap()
    private val interstitialListeners: HashMap<String, InterstitialAdListener> = HashMap()
    private val appOpenListeners: HashMap<String, AppOpenAdListener> = HashMap()

    /**
     * 暂不支持，直接回调默认错误
     */
    override fun showBanner(adRequest: AdRequest, activity: Activity, listener: AdLifecycleListener, group: ViewGroup?) {
        logInfo(StringFog.decrypt(""))
        listener.onBannerShowFailed(Bundle(), AdError2.getDefaultError())
    }

    /**
     * 竞价失败时将结果上报给Pangle
     */
    override fun notifyResult(event: AdEvent) {
        val tracker: AdLoader? = event.getTracker()
        val requestId = tracker?.requestBuilder?.loaderId ?: ""
        val currentListener = rewardedListeners[requestId]

        if (currentListener?.rawPrice != null) {
            val listener = rewardedListeners[requestId] ?: return
            if (!listener.priceSet) return

            if (requestId.isNotEmpty()) {
                val pangleAd = rewardedAds[requestId]
                if (pangleAd != null) {
                    logInfo(StringFog.decrypt("")
                            + event.getWinPrice() + StringFog.decrypt("") + event.getWinBidder())
                    pangleAd.loss(event.getWinPrice(), StringFog.decrypt(""), event.getWinBidder())
                } else {
                    logInfo(StringFog.decrypt(""))
                }
            } else {
                LogUtil.log(TAG,
                    StringFog.decrypt("") + event.getTracker())
            }
        }
    }

    override fun destroyAd(requestId: String) {
        if (rewardedAds.containsKey(requestId)) {
            rewardedAds.remove(requestId)
        } else if (interstitialAds.containsKey(requestId)) {
            interstitialAds.remove(requestId)
        } else if (appOpenAds.containsKey(requestId)) {
            appOpenAds.remove(requestId)
        }
    }

    /**
     * 展示激励视频广告
     */
    override fun showAd(adRequest: AdRequest, activity: Activity, callback: RewardedCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val adUnitId = adRequest.getAdUnitId() ?: ""
        val rewardedAd = rewardedAds[requestId]
        val listener = rewardedListeners[requestId]

        // 竞价处理
        if (listener?.rawPrice != null) {
            if (rewardedAd != null) {
                logInfo(StringFog.decrypt("")
                        + adRequest.getAuctionPrice())
                rewardedAd.win(adRequest.getAuctionPrice())
            } else {
                logInfo(StringFog.decrypt(""))
            }
        }

        logInfo("[" + adUnitId + StringFog.decrypt("") + requestId
                + StringFog.decrypt(""))
        rewardedAd?.show(activity) ?: run {
            // 没有可展示的广告时回调失败
            logInfo(StringFog.decrypt(""))
            val bundle = rewardedListeners[requestId]?.bundle ?: Bundle()
            if (bundle.isEmpty) {
                logInfo(StringFog.decrypt("") + requestId + StringFog.decrypt(""))
            }
            callback.onFailed(bundle, AdError2.getDefaultError())
        }
    }

    /**
     * 加载开屏广告
     */
    override fun loadSplashAd(adRequest: AdRequest, context: Context, callback: BundleCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val bundle = Bundle()
        bundle.putString(StringFog.decrypt(""), adRequest.getAdUnitId())
        bundle.putString(StringFog.decrypt(""), adRequest.getSourceName())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getPrice())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getEcpm())
        bundle.putString(StringFog.decrypt(""), requestId)

        val existingListener = appOpenListeners[requestId]
        if (existingListener != null && isRecent(requestId, existingListener.shown)) {
            logError(StringFog.decrypt("") + requestId
                    + StringFog.decrypt(""))
            callback.handleResult(bundle, AdError2.getUnknownError())
            return
        }

        val listener = AppOpenAdListener(callback, bundle)
        listener.adType = adRequest.getAdType()
        appOpenListeners[requestId] = listener
        listener.logMessage(StringFog.decrypt("") + context)

        val request = PAGAppOpenRequest()
        request.setTimeout(3000)
        PAGAppOpenAd.loadAd(requestId, request, listener)
    }

    /**
     * SDK 初始化
     */
    override fun initialize(params: NetworkConfig, context: Context?, callback: AdComponent.InitCallback) {
        if (PAGSdk.isInitSuccess()) {
            callback.onInitResult(1)
            return
        }

        val extras = params.extras
        val appId = extras.getString(StringFog.decrypt("")) ?: ""

        if (appId.isEmpty()) {
            logInfo(StringFog.decrypt(""))
            callback.onInitResult(0)
            return
        }

        val applicationContext: Context = if (context != null) context.applicationContext else this.context
        val builder: PAGConfig.Builder = PAGConfig.Builder()
            .appId(appId)

        PAGSdk.init(applicationContext,
            builder.appIcon(getAppIcon(applicationContext)).debugLog(Logger.isDebug()).supportMultiProcess(false)
                .setChildDirected(0).build(), object : PAGSdk.PAGInitCallback {
            override fun success() {
                logInfo(StringFog.decrypt("") + sdkVersion)
                callback.onInitResult(1)
            }

            override fun fail(code: Int, msg: String?) {
                callback.onInitResult(0)
                logInfo(StringFog.decrypt("") + code
                        + StringFog.decrypt("") + msg + StringFog.decrypt("")
                        + sdkVersion)
            }
        })

        logInfo(StringFog.decrypt("") + appId + "]")
    }

    /**
     * 展示插屏广告
     */
    override fun showInterstitial(adRequest: AdRequest, activity: Activity, callback: InterstitialCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val adUnitId = adRequest.getAdUnitId() ?: ""

        logInfo("[" + adUnitId + StringFog.decrypt("") + requestId
                + StringFog.decrypt(""))
        logInfo(StringFog.decrypt(""))

        val listener = interstitialListeners[requestId]
        val interstitialAd = interstitialAds[requestId]
        if (listener?.rawPrice != null) {
            if (interstitialAd != null) {
                logInfo(StringFog.decrypt("")
                        + adRequest.getAuctionPrice())
                interstitialAd.win(adRequest.getAuctionPrice())
            } else {
                logInfo(StringFog.decrypt(""))
            }
        }

        interstitialAd?.show(activity) ?: run {
            // 没有可展示的广告时回调失败
            logInfo("[" + adUnitId + StringFog.decrypt(""))
            val bundle = interstitialListeners[requestId]?.bundle ?: Bundle()
            if (bundle.isEmpty) {
                logInfo(StringFog.decrypt("") + requestId + StringFog.decrypt(""))
            }
            callback.onFailed(bundle, AdError2.getDefaultError())
        }
    }

    /**
     * 加载Banner/信息流广告
     */
    override fun loadBanner(adRequest: AdRequest, context: Context, callback: AdLifecycleListener) {
        logInfo(StringFog.decrypt(""))
        callback.onBannerLoadFailed(Bundle(), AdError2.getDefaultError())
    }

    /**
     * 展示开屏广告
     */
    override fun showSplashAd(adRequest: AdRequest, activity: Activity, callback: BundleCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val adUnitId = adRequest.getAdUnitId() ?: ""

        logInfo("[" + adUnitId + StringFog.decrypt("") + requestId
                + StringFog.decrypt(""))
        logInfo(StringFog.decrypt(""))

        val appOpenAd = appOpenAds[requestId]
        val listener = appOpenListeners[requestId]
        if (listener?.rawPrice != null) {
            if (appOpenAd != null) {
                logInfo(StringFog.decrypt("")
                        + adRequest.getAuctionPrice())
                appOpenAd.win(adRequest.getAuctionPrice())
            } else {
                logInfo(StringFog.decrypt(""))
            }
        }

        appOpenAd?.show(activity) ?: run {
            // 没有可展示的广告时回调失败
            logInfo("[" + adUnitId + StringFog.decrypt(""))
            val bundle = listener?.bundle ?: Bundle()
            if (bundle.isEmpty) {
                logInfo(StringFog.decrypt("") + requestId + StringFog.decrypt(""))
            }
            callback.handleError(bundle, AdError2.getDefaultError())
        }
    }

    override fun notifyInterstitialLoss(event: AdEvent) {
        val tracker = event.getTracker()
        val requestId = tracker?.requestBuilder?.loaderId ?: ""
        val currentListener = interstitialListeners[requestId]

        if (currentListener?.rawPrice != null) {
            val listener = interstitialListeners[requestId] ?: return
            if (!listener.priceSet) return

            if (requestId.isNotEmpty()) {
                val pangleAd = interstitialAds[requestId]
                if (pangleAd != null) {
                    logInfo(StringFog.decrypt("")
                            + event.getWinPrice() + StringFog.decrypt("") + event.getWinBidder())
                    pangleAd.loss(event.getWinPrice(), StringFog.decrypt(""), event.getWinBidder())
                } else {
                    logInfo(StringFog.decrypt(""))
                }
            } else {
                LogUtil.log(TAG,
                    StringFog.decrypt("") + event.getTracker())
            }
        }
    }

    override fun notifySplashLoss(event: AdEvent) {
    }

    override fun notifyOtherLoss(event: AdEvent) {
    }

    /**
     * 加载激励视频广告
     */
    override fun loadAd(adRequest: AdRequest, context: Context, callback: RewardedCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val bundle = Bundle()
        bundle.putString(StringFog.decrypt(""), adRequest.getAdUnitId())
        bundle.putString(StringFog.decrypt(""), adRequest.getSourceName())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getPrice())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getEcpm())
        bundle.putString(StringFog.decrypt(""), requestId)

        val existingListener = rewardedListeners[requestId]
        if (existingListener != null && isRecent(requestId, existingListener.shown)) {
            logError(StringFog.decrypt("") + requestId
                    + StringFog.decrypt(""))
            callback.onLoadFailed(bundle, AdError2.getUnknownError())
            return
        }

        val request = PAGRewardedRequest()
        val listener = RewardedAdListener(callback, bundle)
        listener.adType = adRequest.getAdType()
        rewardedListeners[requestId] = listener
        listener.errorReported = false
        listener.logMessage(StringFog.decrypt("") + context)

        PAGRewardedAd.loadAd(requestId, request, listener)
    }

    override val sdkVersion: String get() {
        return PAGSdk.getSDKVersion()
    }

    /**
     * 加载插屏广告
     */
    override fun loadInterstitialAd(adRequest: AdRequest, context: Context, callback: InterstitialCallback) {
        val requestId = adRequest.getRequestId() ?: ""
        val bundle = Bundle()
        bundle.putString(StringFog.decrypt(""), adRequest.getAdUnitId())
        bundle.putString(StringFog.decrypt(""), adRequest.getSourceName())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getPrice())
        bundle.putDouble(StringFog.decrypt(""), adRequest.getEcpm())
        bundle.putString(StringFog.decrypt(""), requestId)

        val existingListener = interstitialListeners[requestId]
        if (existingListener != null && isRecent(requestId, existingListener.shown)) {
            logError(StringFog.decrypt("") + requestId
                    + StringFog.decrypt(""))
            callback.onLoadFailed(bundle, AdError2.getUnknownError())
            return
        }

        val listener = InterstitialAdListener(callback, bundle)
        listener.adType = adRequest.getAdType()
        interstitialListeners[requestId] = listener
        listener.errorReported = false
        listener.logMessage(StringFog.decrypt("") + requestId
                + StringFog.decrypt("") + context)

        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(requestId, request, listener)
    }

    /**
     * 上报广告展示收益
     */
    private fun reportAdRevenue(adUnitId: String, price: Double?, format: String, adType: String, priceSet: Boolean) {
        val revenue = if (price != null && !(price <= 0.0)) price else 0.0
        val event = AdEventData()
        event.adUnitId = adUnitId
        event.revenue = revenue
        event.adFormat = format
        event.currency = StringFog.decrypt("")
        event.revenuePrecision = StringFog.decrypt(if (priceSet) "" else "")
        event.adType = adType
        EventTracker.getInstance().trackEvent(event)
    }

    /**
     * 激励视频广告加载监听器
     */
    inner class RewardedAdListener(private val callback: RewardedCallback, val bundle: Bundle) : PAGRewardedAdLoadListener {

        // 加载状态标志
        var loaded: Boolean = false

        // 展示状态标志
        var shown: Boolean = false
        var priceSet: Boolean = false
        var errorReported: Boolean = false
        var rawPrice: Any? = null
        val rewardGuard = AtomicBoolean(false)
        val dismissGuard = AtomicBoolean(false)
        var requestId = ""
        var adUnitId = ""
        var sourceName = ""
        var adType = ""
        var price: Double? = null
        init {
            adUnitId = bundle.getString(StringFog.decrypt(""), "")
            sourceName = bundle.getString(StringFog.decrypt(""), "")
            price = bundle.getDouble(StringFog.decrypt(""))
            requestId = bundle.getString(StringFog.decrypt(""), "")
            bundle.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(requestId))
            rewardGuard.set(false)
            dismissGuard.set(false)
        }

        fun logMessage(msg: String) {
            logInfo("[" + sourceName + StringFog.decrypt("") + adUnitId + StringFog.decrypt("")
                    + AdSlot.interstitial + StringFog.decrypt("") + requestId
                    + StringFog.decrypt("") + msg)
        }

        override fun onAdLoaded(ad: PAGRewardedAd?) {
            loaded = true
            rewardedAds[requestId] = ad

            try {
                val extraInfo = ad?.mediaExtraInfo
                rawPrice = extraInfo?.get(StringFog.decrypt(""))
                logMessage(StringFog.decrypt("") + rawPrice + StringFog.decrypt(""))
            } catch (e: Exception) {
                e.printStackTrace()
                logMessage(StringFog.decrypt("") + rawPrice + StringFog.decrypt("")
                        + e.message)
            }

            val priceValue = rawPrice

            if (priceValue != null && !TextUtils.isEmpty(priceValue.toString())) {
                try {
                    val priceText = rawPrice.toString()
                    price = priceText.toDouble() / 1000
                    bundle.putDouble(StringFog.decrypt(""), price!!)
                    bundle.putDouble(StringFog.decrypt(""), priceText.toDouble())
                    logMessage(StringFog.decrypt("") + price)
                    priceSet = true
                } catch (e: Exception) {
                    logMessage(StringFog.decrypt("") + rawPrice
                            + StringFog.decrypt("") + e.message)
                    rawPrice = null
                }
            }

            ad?.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
                // 处理奖励回调
                private fun handleReward(result: AdRewardEvent) {
                    if (rewardGuard.compareAndSet(false, true)) {
                        callback.onRewarded(bundle, result)
                    }
                }

                // 处理关闭回调
                private fun handleDismiss() {
                    if (dismissGuard.compareAndSet(false, true)) {
                        callback.onClosed(bundle)
                    }
                }

                // 广告点击回调
                override fun onAdClicked() {
                    logMessage(StringFog.decrypt("") + ad)
                    callback.onClicked(bundle)
                }

                // 广告关闭回调
                override fun onAdDismissed() {
                    shown = false
                    logMessage(StringFog.decrypt("") + ad)
                    handleDismiss()
                }

                // 广告展示回调
                override fun onAdShowed() {
                    logMessage(StringFog.decrypt("")
                            + price + " " + ad)
                    shown = true
                    recordTimestamp(requestId)
                    callback.onShown(bundle)
                    reportAdRevenue(adUnitId, price, AdSlot.interstitial.label, adType, priceSet)
                }

                // 用户获得奖励回调
                override fun onUserEarnedReward(rewardPangleAd: PAGRewardItem?) {
                    val amount: Int = rewardPangleAd?.rewardAmount ?: 0
                    val name: String = rewardPangleAd?.rewardName ?: ""
                    val rewardItem = RewardItem(amount, name)
                    logMessage(StringFog.decrypt("")
                            + rewardItem + " " + rewardPangleAd)
                    handleReward(rewardItem)
                }

                // 用户获得奖励失败回调
                override fun onUserEarnedRewardFail(code: Int, msg: String?) {
                    logMessage(StringFog.decrypt(""))
                }
            })

            logMessage(StringFog.decrypt("") + price + " " + ad)
            callback.onLoaded(bundle)
        }

        /**
         * 处理加载失败
         */
        override fun onError(code: Int, msg: String) {
            val mappedError = ErrorMapper.map(loaded, code)
            val resultCode = mappedError.second
            logMessage(StringFog.decrypt("") + resultCode + msg)

            when (resultCode) {
                0 -> {
                    // 加载失败只回调一次
                    if (!errorReported) {
                        val adError = AdError2(code, msg)
                        logMessage(StringFog.decrypt("") + adError)
                        callback.onLoadFailed(bundle, adError)
                        errorReported = true
                    }
                }
                1 -> {
                    logMessage(StringFog.decrypt("") + mappedError.first)
                    val adError = AdError2(code, mappedError.first)
                    callback.onFailed(bundle, adError)
                }
                else -> {
                    logMessage(StringFog.decrypt(""))
                }
            }
        }
    }

    /**
     * 插屏广告加载监听器
     */
    inner class InterstitialAdListener(private val callback: InterstitialCallback, val bundle: Bundle) : PAGInterstitialAdLoadListener {

        // 加载状态标志
        var loaded: Boolean = false

        var priceSet: Boolean = false

        var rawPrice: Any? = null
        var errorReported: Boolean = false

        // 展示状态标志
        var shown: Boolean = false
        var requestId = ""
        var adUnitId = ""
        var sourceName = ""
        var adType = ""
        var price: Double? = null
        init {
            adUnitId = bundle.getString(StringFog.decrypt(""), "")
            sourceName = bundle.getString(StringFog.decrypt(""), "")
            price = bundle.getDouble(StringFog.decrypt(""))
            requestId = bundle.getString(StringFog.decrypt(""), "")
            bundle.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(requestId))
        }

        fun logMessage(msg: String) {
            logInfo("[" + sourceName + StringFog.decrypt("") + adUnitId + StringFog.decrypt("")
                    + AdSlot.banner + StringFog.decrypt("") + requestId
                    + StringFog.decrypt("") + msg)
        }

        override fun onAdLoaded(ad: PAGInterstitialAd?) {
            loaded = true
            interstitialAds[requestId] = ad

            try {
                val extraInfo = ad?.mediaExtraInfo
                rawPrice = extraInfo?.get(StringFog.decrypt(""))
                logMessage(StringFog.decrypt("") + rawPrice
                        + StringFog.decrypt(""))
            } catch (e: Exception) {
                e.printStackTrace()
                logMessage(StringFog.decrypt("") + rawPrice
                        + StringFog.decrypt("") + e.message)
            }

            val priceValue = rawPrice

            if (priceValue != null && !TextUtils.isEmpty(priceValue.toString())) {
                try {
                    val priceText = rawPrice.toString()
                    priceSet = true
                    price = priceText.toDouble() / 1000
                    bundle.putDouble(StringFog.decrypt(""), price!!)
                    bundle.putDouble(StringFog.decrypt(""), priceText.toDouble())
                    logMessage(StringFog.decrypt("") + price)
                } catch (e: Exception) {
                    logMessage(StringFog.decrypt("") + rawPrice
                            + StringFog.decrypt("") + e.message)
                    rawPrice = null
                }
            }

            ad?.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                // 广告点击回调
                override fun onAdClicked() {
                    logMessage(StringFog.decrypt("") + ad)
                    callback.onClicked(bundle)
                }

                // 广告关闭回调
                override fun onAdDismissed() {
                    shown = false
                    logMessage(StringFog.decrypt("") + ad)
                    callback.onClosed(bundle)
                }

                // 广告展示回调
                override fun onAdShowed() {
                    logMessage(StringFog.decrypt("") + ad.toString()
                            + StringFog.decrypt("") + callback)
                    shown = true
                    recordTimestamp(requestId)
                    callback.onShown(bundle)
                    reportAdRevenue(adUnitId, price, AdSlot.banner.label, adType, priceSet)
                }
            })

            logMessage(StringFog.decrypt("") + ad)
            callback.onLoaded(bundle)
        }

        /**
         * 处理加载失败
         */
        override fun onError(code: Int, msg: String) {
            val mappedError = ErrorMapper.map(loaded, code)

            val resultCode = mappedError.second
            logMessage(StringFog.decrypt("") + resultCode + msg)
            when (resultCode) {
                0 -> {
                    // 加载失败只回调一次
                    if (!errorReported) {
                        val adError = AdError2(code, msg)
                        logMessage(StringFog.decrypt("") + adError)
                        callback.onLoadFailed(bundle, adError)
                        errorReported = true
                    }
                }
                1 -> {
                    shown = false
                    logMessage(StringFog.decrypt("") + mappedError.first)
                    val adError = AdError2(code, mappedError.first)
                    callback.onFailed(bundle, adError)
                }
            }
        }
    }

    companion object InstanceHolder {
        private var instance: PangleAdAdapter? = null

        @Synchronized
        fun getOrCreate(holder: AdSdkHolder): PangleAdAdapter {
            if (instance == null) {
                instance = PangleAdAdapter(holder)
            }
            return instance as PangleAdAdapter
        }
    }

    /**
     * 开屏广告加载监听器
     */
    inner class AppOpenAdListener(private val callback: BundleCallback, val bundle: Bundle) : PAGAppOpenAdLoadListener {

        // 展示状态标志
        var shown: Boolean = false
        var priceSet: Boolean = false

        var rawPrice: Any? = null
        var errorReported: Boolean = false
        var requestId = ""
        var adUnitId = ""
        var sourceName = ""
        var adType = ""
        var price: Double? = null
        init {
            adUnitId = bundle.getString(StringFog.decrypt(""), "")
            sourceName = bundle.getString(StringFog.decrypt(""), "")
            price = bundle.getDouble(StringFog.decrypt(""))
            requestId = bundle.getString(StringFog.decrypt(""), "")
            bundle.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(requestId))
        }

        fun logMessage(msg: String) {
            logInfo("[" + sourceName + StringFog.decrypt("") + adUnitId + StringFog.decrypt("")
                    + AdSlot.feed + StringFog.decrypt("") + requestId
                    + StringFog.decrypt("") + msg)
        }

        /**
         * 处理加载成功
         */
        override fun onAdLoaded(ad: PAGAppOpenAd?) {
            appOpenAds[requestId] = ad

            // 设置广告交互监听器
            ad?.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
                private fun handleDismiss() {
                    shown = false
                    callback.onSkip(bundle)
                }

                override fun onAdClicked() {
                    logMessage(StringFog.decrypt("") + ad)
                    callback.onStart(bundle)
                }

                /**
                 * 处理广告关闭
                 */
                override fun onAdDismissed() {
                    logMessage(StringFog.decrypt("") + ad)
                    handleDismiss()
                }

                override fun onAdShowed() {
                    logMessage(StringFog.decrypt("") + ad)
                    shown = true
                    recordTimestamp(requestId)
                    callback.onComplete(bundle)
                    reportAdRevenue(adUnitId, price, AdSlot.feed.label, adType, priceSet)
                }
            })
            logMessage(StringFog.decrypt("") + ad)
            callback.onCancel(bundle)
        }

        /**
         * 处理加载失败
         */
        override fun onError(code: Int, msg: String) {
            if (!errorReported) {
                val adError = AdError2(code, msg)
                logMessage(StringFog.decrypt("") + adError)
                callback.handleResult(bundle, adError)
                errorReported = true
            }
        }
    }
}
