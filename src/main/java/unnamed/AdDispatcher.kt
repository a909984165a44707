/*
 * Runs the load-and-show cycle for one ad slot. A load either reuses an ad cached by
 * AdCacheManager3 or sends a request through ApiRequester, and the resulting AdResult goes to a
 * LoadCallback. That callback copies the result into cacheStore, may start a fixed-rate refresh
 * timer, and hands off to a lazily built CacheAdLoader if showing is allowed. LoadHandler reports
 * each request stage to EventTracker2 and, on success, stamps a time or saves to the cache. start
 * must run before any refresh tick, because ticks read the context and listener it stores.
 */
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
    private var model: AdSlot,
    private var adSlotId: String
) : AdBase() {

    /**
     * Holds 2 while pending and 0 otherwise; only setPending writes it here.
     */
    private var state = 0

    /**
     * Shared record passed to every listener error and to the renderer; its adUnitId and adFormat
     * are rewritten on each start and tryShowCached, so it follows the latest slot.
     */
    val cacheStore = AdData()

    private var container: ViewGroup? = null
    /**
     * Stays -1 until load sets it, and is then passed to loadAdIntoView.
     */
    private var slotIndex = -1
    private var context: Context? = null
    private var listener: AdListener3? = null
    private var scheduler: ScheduledExecutorService? = null
    private var renderer: CacheAdLoader? = null

    /**
     * Seeds cacheStore from the constructor values so it is filled in before the first start.
     */
    init {
        cacheStore.adUnitId = adSlotId
        cacheStore.adFormat = model
    }

    /**
     * 加载广告
     */
    fun load(
        slotId: String, model: AdSlot,
        ctx: Context, adContainer: ViewGroup?,
        index: Int, showSlot: AdListener3
    ) {
        // Stored before start because the load callback reads container and slotIndex later,
        // possibly after an asynchronous request.
        container = adContainer
        slotIndex = index
        start(slotId, model, ctx, showSlot)
    }

    fun start(
        slotId: String, model: AdSlot,
        ctx: Context, showSlot: AdListener3
    ) {
        this.adSlotId = slotId
        this.model = model
        this.context = ctx
        this.listener = showSlot
        // Dropping the renderer makes the next renderer() call build a fresh CacheAdLoader for
        // this load.
        this.renderer = null

        val trackParams = EventTracker2.builder(slotId, model).build()
        EventTracker2.send(StringFog.decrypt(""), trackParams)

        cacheStore.adUnitId = slotId
        cacheStore.adFormat = model

        // Entry type 0 marks a direct load; refresh ticks pass 2, and tryShowCached passes -1 to
        // tryShowAd.
        loadAd(slotId, model, ctx, showSlot, 0)
    }

    /**
     * 获取 renderer，为空时创建
     */
    fun renderer(): CacheAdLoader {
        // This loader ignores its arguments except the context, which it passes to config.load. A
        // new one is built on each call, but it is only used when renderer is null.
        val loader = object : AdLoader3 {
            override fun load(slotId: String, model: AdSlot, ctx: Context, showSlot: AdListener3, entryType: Int) {
                config.load(ctx)
            }
        }
        if (renderer == null) {
            renderer = CacheAdLoader(cacheStore, logger, loader)
        }
        return renderer!!
    }

    /**
     * 触发加载广告
     */
    fun loadAd(
        slotId: String, model: AdSlot,
        ctx: Context, showSlot: AdListener3,
        entryType: Int
    ) {
        // On a result the callback starts the refresh timer, copies the result into cacheStore,
        // logs statistics, and only then asks whether the ad may be shown.
        val callback = object : LoadCallback {
            override fun onLoaded(result: AdResult) {
                scheduleRefresh(result)
                AdCacheManager3.logDebug(slotId, model, StringFog.decrypt("") + result.requestConfig)
                cacheStore.adSourceId = result.adName
                cacheStore.bidResponse = result.extraInfo
                cacheStore.requestId = result.extraData
                cacheStore.responseInfo = result
                AdStatistics.instance.logResult(ctx, slotId, result.requestConfig)
                // When showing is refused, the result stays in cacheStore but nothing is rendered.
                if (!AdCacheManager3.tryShowAd(cacheStore, showSlot, entryType)) return
                // 嵌入类格式在容器内展示
                if (model.label.contains(AdSlot.reward.label)) {
                    renderer().loadAdIntoView(ctx, container, slotIndex, showSlot)
                } else {
                    renderer().preloadAds(ctx, showSlot)
                }
            }
        }

        val entryParams = EventTracker2.builder(slotId, model)
            .putInt(StringFog.decrypt(""), entryType)
            .build()
        EventTracker2.send(StringFog.decrypt(""), entryParams)

        // An empty slot id fails before the renderer is touched.
        if (slotId.isEmpty()) {
            AdLogger.warn(StringFog.decrypt(""))
            showSlot.onAdError("", null, cacheStore, AdError4.emptySlotIdError)
            return
        }

        // A renderer that is still busy rejects the new load with renderingError.
        val isPending = renderer().isPending()

        if (isPending) {
            AdLogger.debug(StringFog.decrypt("") + slotId + StringFog.decrypt(""))
            showSlot.onAdError("", null, cacheStore, AdError4.renderingError)
            return
        }

        val cached = AdCacheManager3.loadCachedAd(slotId, model)

        if (cached != null) {
            // A cached ad is reused only if its adCode maps back to the same AdSlot.
            if (AdSlot.fromLabel(cached.adCode) != model) {
                showSlot.onAdError("", null, cacheStore, AdError4.modelMismatchError)
                return
            }
            // For a stale cache, a background request with shouldShow false refreshes it, while
            // the cached ad is still delivered at once below; that request's result does not reach
            // the callback.
            if (!AdCacheManager3.isCacheValid(cacheStore)) {
                requestAd(ctx, slotId, model, false, showSlot, callback)
            }
            callback.onLoaded(cached)
        } else {
            // With nothing cached the request uses shouldShow true, so the callback fires on
            // success.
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
        showSlot: AdListener3, model: AdSlot,
        container: ViewGroup?
    ): Boolean {
        this.model = model
        this.adSlotId = slotId
        cacheStore.adUnitId = slotId
        cacheStore.adFormat = model
        val canShow = AdCacheManager3.tryShowAd(cacheStore, showSlot, -1)
        if (!canShow) return false
        renderer().showAd(ctx, showSlot, container)
        // The renderer is dropped after showing, so the next load builds a new one.
        renderer = null
        return true
    }

    fun setPending(pending: Boolean) {
        state = if (pending) 2 else 0
        AdLogger.debug(StringFog.decrypt("") + pending + StringFog.decrypt("") + state + " " + this)
    }

    fun scheduleRefresh(result: AdResult) {
        // A null reqAutoT counts as 0 and turns refresh off. For example, reqAutoT 30 gives a
        // first tick after 30 s and then one every 30 s.
        val interval = result.requestConfig.reqAutoT ?: 0

        if (interval <= 0) {
            AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt(""))
            scheduler?.shutdown()
            return
        }

        // Only the first positive interval creates the timer; later results with another interval
        // leave the running timer unchanged.
        if (scheduler == null) {
            AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt(""))
            val sched = Executors.newScheduledThreadPool(1)
            scheduler = sched
            // Each tick is posted through MainThreadRunner, so refreshTick runs there and not on
            // the pool thread.
            sched.scheduleAtFixedRate(
                { MainThreadRunner.post { refreshTick(interval) } },
                interval.toLong(),
                interval.toLong(),
                TimeUnit.SECONDS
            )
        }
    }

    private fun refreshTick(interval: Int) {
        val allCached = AdCacheManager2.hasAllAds(adSlotId)
        AdLogger.info(StringFog.decrypt("") + interval + StringFog.decrypt("") + allCached)

        // A refresh load runs only when hasAllAds reports the current slot as not fully cached.
        if (!allCached) {
            var ctx = context
            // A non-Activity context is replaced by what the AdSdkHolder core chain returns,
            // falling back to the stored context when that is null.
            if (ctx !is Activity) {
                ctx = AdSdkHolder.getInstance(ctx!!)
                    .getCore()
                    .getCore() ?: context
            }
            loadAd(adSlotId, model, ctx!!, listener!!, 2)
        }
    }

    fun release() {
        scheduler?.shutdown()
        scheduler = null
        // The renderer cleanup is posted to the main thread after the timer is stopped.
        MainThreadRunner.post { clearState() }
    }

    private fun clearState() {
        // renderer() creates a loader if none exists, so showCachedAd always has a target.
        renderer().showCachedAd()
        renderer = null
    }

    /**
     * 发起实际广告请求
     */
    private fun requestAd(
        ctx: Context, slotId: String, model: AdSlot,
        shouldShow: Boolean, listener: AdListener3,
        callback: LoadCallback
    ) {
        AdLogger.info("" + slotId + StringFog.decrypt(""))

        // The request carries logger.appId, the slot id and the model label, plus logger.extras.
        val adReq = AdInfo(logger.appId, slotId, model.label)
        adReq.setFromMap(logger.extras)

        // The random id sits in a Ref so every stage event of this one request reports the same
        // value.
        val requestId = Ref.ObjectRef<String>()
        requestId.element = UUID.randomUUID().toString()

        val adSession = InstanceRegistry.getInstance(ctx, StringFog.decrypt(""))

        val handler = LoadHandler(
            ctx, this@AdDispatcher, adSession,
            slotId, model, requestId, shouldShow,
            callback, listener
        )

        ApiRequester.request(StringFog.decrypt(""), adReq, AdResult::class.java, handler)
    }

    /**
     * Receives the request lifecycle from ApiRequester and turns each stage into an EventTracker2
     * event, or into a cache write and a callback on success.
     */
    private class LoadHandler(
        private val ctx: Context,
        private val dispatcher: AdDispatcher,
        private val session: PrefsStore,
        private val slotId: String,
        private val model: AdSlot,
        private val requestId: Ref.ObjectRef<String>,
        private val shouldShow: Boolean,
        private val callback: LoadCallback,
        private val listener: AdListener3
    ) : ApiRequester.RequestHandler<AdResult>(ctx) {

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
            // The success is treated as coming from the previous URL when the reported url is
            // non-empty and equals the one AdUrlBuilder builds for this slot.
            val fromPrevious = !TextUtils.isEmpty(url) && url == currentUrl

            val adUnitName = result.adUnitName
            val category = result.category
            val successResult = JSONObject()
            val adName = result.adName
            val detailArray = JSONArray()
            val detail = JSONObject()

            // With a non-empty adUnitName and category both go into the detail; otherwise only
            // extraInfo does. The detail is then wrapped in an array keyed by adName.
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

            // A repeat of the previous URL only stores the current time under a slot-specific key;
            // any other success saves the result to AdCacheManager3.
            if (fromPrevious) {
                session.putLong(StringFog.decrypt("") + slotId, System.currentTimeMillis())
            } else {
                AdCacheManager3.saveAd(slotId, model, result)
            }

            // Background refreshes started with shouldShow false stop here after caching.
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
            // Request errors reach the listener together with the shared cacheStore.
            listener.onAdError("", null, dispatcher.cacheStore, error)
        }

        override fun onRequestStart(error: AdError3, url: String) {
            // The superclass gets an empty url; the real url is added to the event only when it is
            // non-empty.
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
