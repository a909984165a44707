package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import java.util.HashMap

class MBridgeAdManager private constructor(serviceProvider: AdSdkHolder) : AdComponentBase(serviceProvider), AdDisplayer, AdAdapter2, AdLoadCallback, AdEventCallback {

    private val errorCode: Int = -1
    private val primaryKey: String = StringFog.decrypt("")
    private val secondaryKey: String = StringFog.decrypt("")
    private val placementKey: String = StringFog.decrypt("")

    private var rewardVideoHandlers: MutableMap<String, MBRewardVideoHandler> = HashMap()
    private val rewardVideoCallbacks: MutableMap<String, RewardVideoCallback> = HashMap()

    private var interstitialHandlers: MutableMap<String, MBNewInterstitialHandler> = HashMap()
    private val interstitialCallbacks: MutableMap<String, MbInterstitialListener> = HashMap()

    private var splashHandlers: MutableMap<String, MBSplashHandler> = HashMap()
    private val splashCallbacks: MutableMap<String, SplashLoadCallback> = HashMap()

    private var containerView: ViewGroup? = null

    private fun readPlacementId(request: AdRequest): String? {
        return request.extras.getString(placementKey)
    }

    private fun sendAdEvent(adId: String, revenue: Double?, source: String, placement: String?) {
        var normalized = revenue
        if (normalized == null || normalized <= 0.0) {
            normalized = 0.0
        }
        val eventPayload = AdEventData()
        eventPayload.adUnitId = adId
        eventPayload.revenue = normalized
        eventPayload.source = source
        eventPayload.network = StringFog.decrypt("")
        eventPayload.currency = StringFog.decrypt("")
        eventPayload.placementId = placement
        EventTracker.getInstance().trackEvent(eventPayload)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun loadBanner(request: AdRequest, context: Context, callback: AdLifecycleListener) {
        logInfo(StringFog.decrypt(""))
        callback.onBannerLoadFailed(Bundle(), AdError2.getDefaultError())
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun showBanner(request: AdRequest, activity: Activity, callback: AdLifecycleListener, container: ViewGroup?) {
        logInfo(StringFog.decrypt(""))
        callback.onBannerShowFailed(Bundle(), AdError2.getDefaultError())
    }

    override fun loadSplashAd(request: AdRequest, context: Context, callback: BundleCallback) {
        val key = request.key ?: ""
        val metadata = Bundle().apply {
            putString(StringFog.decrypt(""), request.getAdUnitId())
            putString(StringFog.decrypt(""), request.label)
            putDouble(StringFog.decrypt(""), request.revenue)
            putDouble(StringFog.decrypt(""), request.price)
            putString(StringFog.decrypt(""), key)
        }

        val existing = splashCallbacks[key]
        if (existing != null && isRecent(key, existing.isShown())) {
            val cancelReason = StringFog.decrypt("") + key + StringFog.decrypt("")
            logError(cancelReason)
            callback.handleResult(metadata, AdError2.getUnknownError())
            return
        }

        val wrapper = SplashLoadCallback(callback, metadata).apply {
            setExtraInfo(request.extraInfo)
        }
        splashCallbacks[key] = wrapper

        val handler = MBSplashHandler(readPlacementId(request), key, true, 5)
        splashHandlers[key] = handler
        handler.setSupportZoomOut(false)
        logInfo(StringFog.decrypt("") + readPlacementId(request) + StringFog.decrypt("") + key)
        wrapper.logEvent(StringFog.decrypt("") + context)
        handler.setSplashLoadListener(wrapper)
        handler.preLoad()
    }

    override fun showSplashAd(request: AdRequest, activity: Activity, callback: BundleCallback) {
        val key = request.key ?: ""
        val unitId = request.getAdUnitId() ?: ""
        logInfo("[" + unitId + StringFog.decrypt("") + key + StringFog.decrypt(""))

        val readyLine = StringFog.decrypt("")
        logInfo(readyLine)

        val handler = splashHandlers[key]
        if (handler != null && handler.isReady()) {
            containerView = FrameLayout(activity).apply {
                setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            val root = activity.getWindow().getDecorView() as ViewGroup?
            root?.addView(containerView)

            handler.show(containerView!!)
        } else {
            val notReady = "[" + unitId + StringFog.decrypt("")
            logInfo(notReady)

            var metadata = splashCallbacks[key]?.getExtras()
            if (metadata == null) {
                metadata = Bundle()
            }
            if (metadata.size() == 0) {
                logInfo(StringFog.decrypt("") + key + StringFog.decrypt(""))
            }
            callback.handleError(metadata, AdError2.getDefaultError())
        }
    }

    override fun loadAd(request: AdRequest, context: Context, callback: RewardedCallback) {
        val key = request.key ?: ""
        val metadata = Bundle().apply {
            putString(StringFog.decrypt(""), request.getAdUnitId())
            putString(StringFog.decrypt(""), request.label)
            putDouble(StringFog.decrypt(""), request.revenue)
            putDouble(StringFog.decrypt(""), request.price)
            putString(StringFog.decrypt(""), key)
        }

        val existing = rewardVideoCallbacks[key]
        if (existing != null && isRecent(key, existing.isShown())) {
            val cancelReason = StringFog.decrypt("") + key + StringFog.decrypt("")
            logError(cancelReason)
            callback.onLoadFailed(metadata, AdError2.getUnknownError())
            return
        }

        val wrapper = RewardVideoCallback(callback, metadata).apply {
            setExtraInfo(request.extraInfo)
        }
        rewardVideoCallbacks[key] = wrapper

        wrapper.logEvent(StringFog.decrypt("") + context)
        logInfo(StringFog.decrypt("") + readPlacementId(request) + StringFog.decrypt("") + key)

        val handler = MBRewardVideoHandler(context.getApplicationContext(), readPlacementId(request), key)
        rewardVideoHandlers[key] = handler
        handler.setRewardVideoListener(wrapper)
        handler.load()
    }

    override fun showAd(request: AdRequest, activity: Activity, callback: RewardedCallback) {
        val key = request.key ?: ""
        val unitId = request.getAdUnitId() ?: ""
        logInfo("[" + unitId + StringFog.decrypt("") + key + StringFog.decrypt(""))

        val handler = rewardVideoHandlers[key]
        if (handler != null && handler.isReady()) {
            logInfo("[" + unitId + StringFog.decrypt(""))
            handler.show()
        } else {
            logInfo(StringFog.decrypt(""))

            var metadata = rewardVideoCallbacks[key]?.getExtras()
            if (metadata == null) {
                metadata = Bundle()
            }
            if (metadata.size() == 0) {
                logInfo(StringFog.decrypt("") + key + StringFog.decrypt(""))
            }
            callback.onFailed(metadata, AdError2.getDefaultError())
        }
    }

    override fun initialize(config: NetworkConfig, context: Context?, callback: AdComponent.InitCallback) {
        val initializer = MBridgeInitManager
        if (initializer.isInitialized()) {
            callback.onInitResult(1)
            return
        }
        initializer.setPrimaryListener(object : LoadCallback {
            override fun onFailed(errorMsg: String) {
                logInfo(StringFog.decrypt("") + errorMsg)
                callback.onInitResult(0)
            }

            override fun onLoaded() {
                logInfo(StringFog.decrypt(""))
                callback.onInitResult(1)
            }
        })
        val applicationContext = if (context != null) context.applicationContext else this.context
        val params = config.extras
        val appId = params.getString(primaryKey) ?: ""
        val appKey = params.getString(secondaryKey) ?: ""
        initializer.init(applicationContext, TAG, appId, appKey)
    }

    override fun notifyResult(event: AdEvent) {}
    override fun notifyInterstitialLoss(event: AdEvent) {}
    override fun notifySplashLoss(event: AdEvent) {}
    override fun notifyOtherLoss(event: AdEvent) {}

    override fun destroyAd(unitId: String) {
        if (rewardVideoHandlers.containsKey(unitId)) {
            rewardVideoHandlers.remove(unitId)
            return
        }
        if (interstitialHandlers.containsKey(unitId)) {
            interstitialHandlers.remove(unitId)
            return
        }
        if (splashHandlers.containsKey(unitId)) {
            splashHandlers.get(unitId)?.onDestroy()
            splashHandlers.remove(unitId)
            return
        }
    }

    companion object InstanceProvider {

        private var instance: MBridgeAdManager? = null

        @Synchronized
        fun getOrCreate(serviceProvider: AdSdkHolder): MBridgeAdManager {
            if (instance == null) {
                instance = MBridgeAdManager(serviceProvider)
            }
            return instance as MBridgeAdManager
        }
    }

    override fun showInterstitial(request: AdRequest, activity: Activity, callback: InterstitialCallback) {
        val key = request.key ?: ""
        val unitId = request.getAdUnitId() ?: ""
        logInfo("[" + unitId + StringFog.decrypt("") + key + StringFog.decrypt(""))

        val handler = interstitialHandlers[key]
        if (handler != null && handler.isReady()) {
            handler.show()
        } else {
            val notReady = "[" + unitId + StringFog.decrypt("")
            logInfo(notReady)

            var metadata = interstitialCallbacks[key]?.getExtras()
            if (metadata == null) {
                metadata = Bundle()
            }
            if (metadata.size() == 0) {
                logInfo(StringFog.decrypt("") + key + StringFog.decrypt(""))
            }
            callback.onFailed(metadata, AdError2.getDefaultError())
        }
    }

    override fun loadInterstitialAd(request: AdRequest, context: Context, callback: InterstitialCallback) {
        val key = request.key ?: ""
        val metadata = Bundle().apply {
            putString(StringFog.decrypt(""), request.getAdUnitId())
            putString(StringFog.decrypt(""), request.label)
            putDouble(StringFog.decrypt(""), request.revenue)
            putDouble(StringFog.decrypt(""), request.price)
            putString(StringFog.decrypt(""), key)
        }

        val existing = interstitialCallbacks[key]
        if (existing != null && isRecent(key, existing.isShown())) {
            val cancelReason = StringFog.decrypt("") + key + StringFog.decrypt("")
            logError(cancelReason)
            callback.onLoadFailed(metadata, AdError2.getUnknownError())
            return
        }

        val wrapper = MbInterstitialListener(callback, metadata).apply {
            setExtraInfo(request.extraInfo)
        }
        interstitialCallbacks[key] = wrapper

        wrapper.logEvent(StringFog.decrypt("") + key + StringFog.decrypt("") + context)
        logInfo(StringFog.decrypt("") + readPlacementId(request) + StringFog.decrypt("") + key)

        val handler = MBNewInterstitialHandler(context, readPlacementId(request), key)
        interstitialHandlers[key] = handler
        handler.setInterstitialVideoListener(wrapper)
        handler.load()
    }

    inner class SplashLoadCallback(private val callback: BundleCallback, metadata: Bundle) : MBSplashLoadListener {

        private val extras: Bundle
        private var requestKey: String
        private var adUnitId: String
        private var requestId: String
        private var revenue: Double?
        private var shown: Boolean = false
        private var extraInfo: String = ""

        private val showListener = object : MBSplashShowListener {
            override fun onAdClicked(ids: MBridgeIds?) {
                logEvent(StringFog.decrypt(""))
                callback.onStart(getExtras())
            }

            override fun onAdTick(ids: MBridgeIds?, ticker: Long) {
                logEvent(StringFog.decrypt(""))
            }

            override fun onDismiss(ids: MBridgeIds?, reason: Int) {
                logEvent(StringFog.decrypt(""))
                callback.onSkip(getExtras())
                removeSplashView()
            }

            override fun onShowFailed(ids: MBridgeIds?, errorMsg: String) {
                setShown(false)
                logEvent(StringFog.decrypt(""))
                removeSplashView()
                callback.handleError(getExtras(), AdError2(errorCode, errorMsg))
            }

            override fun onShowSuccessed(ids: MBridgeIds?) {
                logEvent(StringFog.decrypt(""))
                setShown(true)
                recordTimestamp(requestKey)
                callback.onComplete(getExtras())
                sendAdEvent(adUnitId, revenue, AdSlot.Companion.splash.label, getExtraInfo())
            }

            override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
                logEvent(StringFog.decrypt(""))
            }

            override fun onZoomOutPlayStart(ids: MBridgeIds?) {
                logEvent(StringFog.decrypt(""))
            }
        }

        init {
            extras = metadata
            adUnitId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            requestId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            revenue = metadata.getDouble(StringFog.decrypt(""))
            requestKey = metadata.getString(StringFog.decrypt(""), "")
            val encodedKey = StringFog.decrypt("")
            metadata.putString(encodedKey, Base64Encoder.EncoderHolder.encode(requestKey))
        }

        private fun removeSplashView() {
            shown = false

            val container = containerView
            if (container?.getParent() != null) {
                val containerParent = if (containerView == null) null else containerView!!.getParent()
                val parent = containerParent ?: throw NullPointerException(
                    StringFog.decrypt("")
                )
                (parent as ViewGroup).removeView(containerView)
            }

            splashHandlers[requestKey]?.onDestroy()
        }

        override fun onLoadFailed(ids: MBridgeIds?, errorMsg: String, code: Int) {
            logEvent(StringFog.decrypt("") + errorMsg)
            callback.handleResult(extras, AdError2(errorCode, errorMsg))
        }

        override fun onLoadSuccessed(ids: MBridgeIds?, code: Int) {
            logEvent(StringFog.decrypt(""))
            callback.onCancel(extras)
            splashHandlers[requestKey]?.setSplashShowListener(showListener)
        }

        override fun isSupportZoomOut(ids: MBridgeIds?, z: Boolean) {
            logEvent(StringFog.decrypt("") + z)
        }

        fun logEvent(str: String) {
            logInfo("[" + requestId + StringFog.decrypt("") + adUnitId + StringFog.decrypt("") + AdSlot.Companion.interstitial + StringFog.decrypt("") + requestKey + StringFog.decrypt("") + str)
        }

        fun isShown(): Boolean {
            return shown
        }

        fun getExtraInfo(): String {
            return extraInfo
        }

        fun setExtraInfo(value: String) {
            extraInfo = value
        }

        fun getExtras(): Bundle {
            return extras
        }

        fun setShown(z: Boolean) {
            shown = z
        }
    }

    inner class MbInterstitialListener(private val callback: InterstitialCallback, metadata: Bundle) : NewInterstitialListener {

        private val extras: Bundle
        private var requestKey: String
        private var adUnitId: String
        private var requestId: String
        private var revenue: Double?
        private var shown: Boolean = false
        private var extraInfo: String = ""

        init {
            extras = metadata
            adUnitId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            requestId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            requestKey = metadata.getString(StringFog.decrypt(""), "")
            revenue = metadata.getDouble(StringFog.decrypt(""))
            val encodedKey = StringFog.decrypt("")
            metadata.putString(encodedKey, Base64Encoder.EncoderHolder.encode(requestKey))
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
            callback.onClicked(extras)
        }

        override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo?) {
            shown = false
            logEvent(StringFog.decrypt(""))
            callback.onClosed(extras)
        }

        override fun onAdCloseWithNIReward(ids: MBridgeIds?, reward: RewardInfo?) {
            logEvent(StringFog.decrypt(""))
        }

        override fun onAdShow(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
            shown = true
            recordTimestamp(requestKey)
            callback.onShown(extras)
            sendAdEvent(adUnitId, revenue, AdSlot.Companion.banner.label, extraInfo)
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
        }

        override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
        }

        override fun onResourceLoadFail(ids: MBridgeIds?, errorMsg: String) {
            logEvent(StringFog.decrypt("") + errorMsg)
            callback.onLoadFailed(extras, AdError2(errorCode, errorMsg))
        }

        override fun onResourceLoadSuccess(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
            callback.onLoaded(extras)
        }

        override fun onShowFail(ids: MBridgeIds?, errorMsg: String) {
            shown = false
            logEvent(StringFog.decrypt(""))
            callback.onFailed(extras, AdError2(errorCode, errorMsg))
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
        }

        fun logEvent(str: String) {
            logInfo("[" + requestId + StringFog.decrypt("") + adUnitId + StringFog.decrypt("") + AdSlot.Companion.banner + StringFog.decrypt("") + requestKey + StringFog.decrypt("") + str)
        }

        fun isShown(): Boolean {
            return shown
        }

        fun setExtraInfo(value: String) {
            extraInfo = value
        }

        fun getExtras(): Bundle {
            return extras
        }
    }

    inner class RewardVideoCallback(private val callback: RewardedCallback, metadata: Bundle) : RewardVideoListener {

        private val extras: Bundle
        private var requestKey: String
        private var adUnitId: String
        private var requestId: String
        private var revenue: Double?
        private var shown: Boolean = false
        private var extraInfo: String = ""

        init {
            extras = metadata
            adUnitId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            requestId = metadata.getString(
                StringFog.decrypt(""),
                ""
            )
            revenue = metadata.getDouble(StringFog.decrypt(""))
            requestKey = metadata.getString(StringFog.decrypt(""), "")
            val encodedKey = StringFog.decrypt("")
            metadata.putString(encodedKey, Base64Encoder.EncoderHolder.encode(requestKey))
        }

        override fun onAdClose(ids: MBridgeIds?, reward: RewardInfo) {
            shown = false
            logEvent(StringFog.decrypt(""))

            if (reward.isCompleteView()) {
                callback.onRewarded(
                    extras,
                    RewardItem(0, StringFog.decrypt(""))
                )
                logEvent(StringFog.decrypt(""))
            }
            callback.onClosed(extras)
        }

        override fun onAdShow(ids: MBridgeIds) {
            logEvent(StringFog.decrypt(""))
            shown = true
            recordTimestamp(requestKey)
            callback.onShown(extras)
            sendAdEvent(adUnitId, revenue, AdSlot.Companion.interstitial.label, extraInfo)
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
        }

        override fun onLoadSuccess(ids: MBridgeIds) {
            logEvent(StringFog.decrypt(""))
        }

        override fun onShowFail(ids: MBridgeIds?, errorMsg: String) {
            shown = false
            logEvent(StringFog.decrypt("") + errorMsg)
            callback.onFailed(extras, AdError2(errorCode, errorMsg))
        }

        override fun onVideoAdClicked(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
            callback.onClicked(extras)
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            logEvent(StringFog.decrypt(""))
            callback.onVideoComplete()
        }

        override fun onVideoLoadFail(ids: MBridgeIds, errorMsg: String) {
            logEvent(StringFog.decrypt("") + errorMsg)
            callback.onLoadFailed(extras, AdError2(errorCode, errorMsg))
        }

        override fun onVideoLoadSuccess(ids: MBridgeIds) {
            logEvent(StringFog.decrypt(""))
            callback.onLoaded(extras)
        }

        fun logEvent(str: String) {
            logInfo("[" + requestId + StringFog.decrypt("") + adUnitId + StringFog.decrypt("") + AdSlot.Companion.interstitial + StringFog.decrypt("") + requestKey + StringFog.decrypt("") + str)
        }

        fun isShown(): Boolean {
            return shown
        }

        fun setExtraInfo(value: String) {
            extraInfo = value
        }

        fun getExtras(): Bundle {
            return extras
        }
    }
}
