package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class AdDispatcher(
    private val config: AdConfig2,
    private val logger: AdLogger,
    private var model: AdModel,
    private var adSlotId: String
) : AdBase() {

    private var state = 0

    val cacheStore = AdCacheStore()

    private var container: ViewGroup? = null
    private var slotIndex = -1
    private var context: Context? = null
    private var slot: AdSlot? = null
    private var scheduler: ScheduledExecutorService? = null
    private var renderer: AdRenderer? = null

    init {
        cacheStore.setAdUnitId(adSlotId)
        cacheStore.setAdFormat(model)
    }

    /**
     * 加载广告
     */
    fun load(
        slotId: String, model: AdModel,
        ctx: Context, adContainer: ViewGroup?,
        index: Int, showSlot: AdSlot
    ) {
        container = adContainer
        slotIndex = index
        start(slotId, model, ctx, showSlot)
    }

    fun start(
        slotId: String, model: AdModel,
        ctx: Context, showSlot: AdSlot
    ) {
        this.adSlotId = slotId
        this.model = model
        this.context = ctx
        this.slot = showSlot
        this.renderer = null

        val trackParams = EventTracker2.builder(slotId, model).build()
        EventTracker2.send(StringFog.decrypt(""), trackParams)

        cacheStore.setAdUnitId(slotId)
        cacheStore.setAdFormat(model)

        loadAd(slotId, model, ctx, showSlot, 0)
    }

    /**
     * 获取 renderer，为空时创建
     */
    fun renderer(): AdRenderer {
        val loader = object : AdLoader3 {
            override fun load(slotId: String, model: AdModel, ctx: Context, showSlot: AdSlot, entryType: Int) {
                config.prepare(ctx)
            }
        }
        if (renderer == null) {
            renderer = AdRenderer(cacheStore, logger, loader)
        }
        return renderer!!
    }

    /**
     * 触发加载广告
     */
    fun loadAd(
        slotId: String, model: AdModel,
        ctx: Context, showSlot: AdSlot,
        entryType: Int
    ) {
        val callback = object : LoadCallback {
            override fun onLoaded(result: AdResult) {
                scheduleRefresh(result)
                AdRequestManager.logRequestEvent(slotId, model, StringFog.decrypt("") + result.requestConfigRef)
                cacheStore.setAdSourceId(result.adName)
                cacheStore.setBidResponse(result.extraInfo)
                cacheStore.setRequestId(result.extraData)
                cacheStore.setResponseInfo(result)
                AdStatistics.instance.logResult(ctx, slotId, result.requestConfig)
                if (!AdRequestManager.tryShowAd(cacheStore, showSlot, entryType)) return
                // 嵌入类格式在容器内展示
                if (model.label.contains(AdModel.AdConfigHolder.embeddedFormat().label)) {
                    renderer().showInContainer(ctx, container, slotIndex, showSlot)
                } else {
                    renderer().show(ctx, showSlot)
                }
            }
        }

        val entryParams = EventTracker2.builder(slotId, model)
            .putInt(StringFog.decrypt(""), entryType)
            .build()
        EventTracker2.send(StringFog.decrypt(""), entryParams)

        if (slotId.isEmpty()) {
            AdLogger.warn(StringFog.decrypt(""))
            showSlot.onError("", null, cacheStore, ApiResult.emptySlotIdError)
            return
        }

        val isRendered = renderer().isRendering

        if (isRendered) {
            AdLogger.debug(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            showSlot.onError("", null, cacheStore, ApiResult.renderingError)
            return
        }

        val cached = AdRequestManager.loadCachedAd(slotId, model)

        if (cached != null) {
            if (AdModel.AdConfigHolder.fromLabel(cached.adCode) != model) {
                showSlot.onError("", null, cacheStore, ApiResult.modelMismatchError)
                return
            }
            if (!AdRequestManager.isCacheValid(cacheStore)) {
                requestAd(ctx, slotId, model, false, showSlot, callback)
            }
            callback.onLoaded(cached)
        } else {
            requestAd(ctx, slotId, model, true, showSlot, callback)
        }
    }

    interface LoadCallback {
        fun onLoaded(result: AdResult)
    }

    /**
     * 尝试展示已缓存的广告
     */
    fun tryShowCached(
        slotId: String, ctx: Context,
        showSlot: AdSlot, model: AdModel,
        container: ViewGroup?
    ): Boolean {
        this.model = model
        this.adSlotId = slotId
        cacheStore.setAdUnitId(slotId)
        cacheStore.setAdFormat(model)
        val canShow = AdRequestManager.tryShowAd(cacheStore, showSlot, -1)
        if (!canShow) return false
        renderer().showAd(ctx, showSlot, container)
        renderer = null
        return true
    }

    fun setPending(pending: Boolean) {
        state = if (pending) 2 else 0
        AdLogger.debug(StringFog.decrypt("") + pending + StringFog.decrypt("") + state + " " + this)
    }

    fun scheduleRefresh(result: AdResult) {
        val interval = result.requestConfigRef.refreshInterval ?: 0

        if (interval <= 0) {
            AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt(""))
            scheduler?.shutdown()
            return
        }

        if (scheduler == null) {
            AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt(""))
            val sched = Executors.newScheduledThreadPool(1)
            scheduler = sched
            sched.scheduleAtFixedRate(
                { refreshTick(interval) },
                interval.toLong(),
                interval.toLong(),
                TimeUnit.SECONDS
            )
        }
    }

    private fun refreshTick(interval: Int) {
        val allCached = FileCacheChecker.instance.hasAllAds(adSlotId)
        AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt("") + allCached)

        if (!allCached) {
            var ctx = context
            if (ctx !is Activity) {
                ctx = AdContext.factory.getDefaultInstance(ctx!!)
                    .getCore()
                    .getCore() ?: context
            }
            loadAd(adSlotId, model, ctx!!, slot!!, 2)
        }
    }

    fun release() {
        MainThread.runOnMain { clearState() }
    }

    private fun clearState() {
        renderer().showCachedAd()
        renderer = null
    }

    /**
     * 发起实际广告请求
     */
    private fun requestAd(
        ctx: Context, slotId: String, model: AdModel,
        shouldShow: Boolean, showSlot: AdSlot,
        callback: LoadCallback
    ) {
        AdLogger.info("" + slotId + StringFog.decrypt(""))

        val adReq = AdRequest(logger.appId, slotId, model.label)
        adReq.setFromMap(logger.extras)

        val requestId = Ref.ObjectRef<String>()
        requestId.element = UUID.randomUUID().toString()

        val adSession = AdSessionFactory.getInstance(ctx, StringFog.decrypt(""))

        val handler = LoadHandler(
            ctx, this@AdDispatcher, adSession,
            slotId, model, requestId, shouldShow,
            callback, showSlot
        )

        AdLoader.request(StringFog.decrypt(""), adReq, AdResult::class.java, handler)
    }

    private class LoadHandler(
        private val ctx: Context,
        private val dispatcher: AdDispatcher,
        private val session: AdSession2,
        private val slotId: String,
        private val model: AdModel,
        private val requestId: Ref.ObjectRef<String>,
        private val shouldShow: Boolean,
        private val callback: LoadCallback,
        private val showSlot: AdSlot
    ) : AdLoader.AdLoadListener2<AdResult>(ctx) {

        override fun onPrepare(ctx: Context, url: String) {
            val currentUrl = AdUrlBuilder.buildUrl(session, slotId)
            val prepareParams = EventTracker2.builder(slotId, model)
                .put(StringFog.decrypt(""), requestId.element)
                .put(StringFog.decrypt(""), authToken ?: "")
                .putInt(StringFog.decrypt(""), retryCounts[StringFog.decrypt("")] ?: 0)
                .put(StringFog.decrypt(""), currentUrl)
                .build()
            EventTracker2.send(url, prepareParams)
        }

        override fun onSuccess(result: AdResult, url: String) {
            dispatcher.logger.setBusy(true)
            val currentUrl = AdUrlBuilder.buildUrl(session, slotId)
            val fromPrevious = !TextUtils.isEmpty(url) && url == currentUrl

            val adUnitName = result.adUnitName
            val category = result.category
            val successResult = JSONObject()
            val adName = result.adName
            val detailArray = JSONArray()
            val detail = JSONObject()

            if (adUnitName.length > 0 && category.length > 0) {
                detail.put(StringFog.decrypt(""), adUnitName)
                detail.put(StringFog.decrypt(""), category)
            } else {
                detail.put(StringFog.decrypt(""), result.extraInfo)
            }
            detailArray.put(detail)
            successResult.put(adName, detailArray)

            val successParams = EventTracker2.builderWithDetails(
                slotId, model, result.extraInfo, result.extraData)
                .put(StringFog.decrypt(""), requestId.element)
                .put(StringFog.decrypt(""), currentUrl)
                .putInt(StringFog.decrypt(""), if (fromPrevious) 1 else 0)
                .put(StringFog.decrypt(""), authToken ?: "")
                .putInt(StringFog.decrypt(""), retryCounts[StringFog.decrypt("")] ?: 0)
                .put(StringFog.decrypt(""), successResult.toString())
                .putExtra(StringFog.decrypt(""), EventTracker2.key(slotId, StringFog.decrypt("")))
                .build()
            EventTracker2.send(StringFog.decrypt(""), successParams)

            if (fromPrevious) {
                session.putLong(StringFog.decrypt("") + slotId, System.currentTimeMillis())
            } else {
                AdRequestManager.saveAd(slotId, model, result)
            }

            if (shouldShow) {
                callback.onLoaded(result)
            }
        }

        override fun onRetryAttempt(url: String, error: AdError3) {
            val retryParams = EventTracker2.builder(slotId, model)
                .put(StringFog.decrypt(""), requestId.element)
                .put(StringFog.decrypt(""), authToken ?: "")
                .putInt(StringFog.decrypt(""), retryCounts[StringFog.decrypt("")] ?: 0)
                .putExtra(StringFog.decrypt(""), EventTracker2.key(slotId, StringFog.decrypt("")))
                .putInt(StringFog.decrypt(""), error.code)
                .put(StringFog.decrypt(""), error.message)
                .build()
            EventTracker2.send(StringFog.decrypt(""), retryParams)
        }

        override fun deliverError(error: AdError3) {
            showSlot.onError("", null, dispatcher.cacheStore, error)
        }

        override fun onRequestStart(error: AdError3, url: String) {
            super.onRequestStart(error, "")
            val startParams = EventTracker2.builder(slotId, model)
                .put(StringFog.decrypt(""), requestId.element)
                .put(StringFog.decrypt(""), authToken ?: "")
                .putInt(StringFog.decrypt(""), retryCounts[StringFog.decrypt("")] ?: 0)
                .putExtra(StringFog.decrypt(""), EventTracker2.key(slotId, StringFog.decrypt("")))
                .putInt(StringFog.decrypt(""), error.code)
                .put(StringFog.decrypt(""), error.message)
            if (!TextUtils.isEmpty(url)) {
                startParams.put(StringFog.decrypt(""), url)
            }
            EventTracker2.send(StringFog.decrypt(""), startParams.build())
        }
    }
}
