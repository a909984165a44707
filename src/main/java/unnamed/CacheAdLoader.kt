package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.core.cache.StringFog

/**
 * CacheAdLoader：广告缓存加载管理器
 * 功能：
 * 1. 管理广告加载流程（预加载、缓存、渲染）
 * 2. 处理广告生命周期事件（展示、点击、错误）
 * 3. 维护不同状态的广告队列（等待队列、就绪队列）
 * 4. 支持多种广告位类型（Banner、插屏、开屏等）
 */
class CacheAdLoader(
    private val adSlot: AdData,              // 广告位配置信息
    private val activityProvider: AdLogger, // 获取当前Activity的提供器
    private val adLoader: AdLoader3           // 广告加载器接口
) : AdCacheManager(adSlot, activityProvider, adLoader) {

    // 代理监听器，用于分发广告事件
    private val delegateListener = DelegatingListener()

    // 缓存已创建的广告加载器，key为广告位ID与加载器名称的拼接
    private var cachedAds = LinkedHashMap<String, AdLoader>()

    // 广告容器视图
    private var container: ViewGroup? = null

    // 广告容器ID（-1表示未设置）
    private var containerId: Int = -1

    // 标记是否在加载后立即展示
    private var showOnLoad: Boolean = false

    /**
     * 事件代理监听器，用于处理广告加载过程中的各种回调
     */
    inner class DelegatingListener : AdListener3 {
        // 实际的事件处理监听器
        private var delegate: AdListener3? = null
        // 标记是否已经转发过渲染回调
        private var loadForwarded = false
        // 广告上下文
        private lateinit var context: Context

        /**
         * 设置实际的事件处理监听器
         * @param ctx 广告上下文
         * @param listener 事件监听器
         */
        fun attachDelegate(ctx: Context, listener: AdListener3) {
            context = ctx
            delegate = listener
            loadForwarded = false
        }

        /**
         * 广告预加载准备就绪回调
         */
        override fun onAdReady(adSlot: AdData) {
            delegate?.onAdReady(adSlot)
        }

        /**
         * 广告加载成功回调
         * @param name 广告提供商名称
         */
        override fun onAdLoaded(name: String, ext: Bundle?, adSlot: AdData) {
            // 更新统计计数
            AdCacheManager3.recordLoadTime(adSlot.adUnitId)

            // 转发加载成功事件
            delegate?.onAdLoaded(name, ext, adSlot)
            // 检查是否启用了加载后自动重新请求
            val responseInfo = this@CacheAdLoader.adSlot.responseInfo
            val useReloadAfter =
                (responseInfo?.requestConfig?.reqAfterCls == 1) && (responseInfo != null)
            if (useReloadAfter) {
                if (adSlot.adFormat.label == AdSlot.splash.label) {
                    AdLogger.log(StringFog.decrypt(""))
                } else {
                    AdLogger.logDetail(StringFog.decrypt(""), adSlot, name)
                    // 重新加载广告
                    adLoader.load(
                        adSlot.adUnitId,
                        adSlot.adFormat,
                        context,
                        delegate!!,
                        1
                    )
                }
            } else {
                AdLogger.logDetail(StringFog.decrypt(""), adSlot, name)
            }

        }

        /**
         * 广告加载失败回调
         * @param name 广告提供商名称
         * @param error 错误信息
         */
        override fun onAdFail(
            name: String,
            ext: Bundle?,
            adSlot: AdData,
            error: AdError3
        ) {
            // 取消当前请求
            cancelRequest(adSlot, name)

            // 满足条件时尝试加载下一个广告位
            val reward = adSlot.getReward(name)
            if (reward?.adProviderType == StringFog.decrypt("")) {
                retryLoad(adSlot)
            }

            // 检查是否需要继续加载
            val canLoadMore = canLoadAd(adSlot.adUnitId)
            val isLoading = getStarted().get()
            if (canLoadMore && !isLoading) {
                AdLogger.logDetail(StringFog.decrypt(""), adSlot, name)
                setPending(false)
                getStarted().set(true)
                // 转发错误事件
                delegate?.onAdFail(name, ext, adSlot, AdError4.error11003)
            } else {
                AdLogger.logDetail(
                    StringFog.decrypt("") + canLoadMore +
                        StringFog.decrypt("") + isLoading,
                    adSlot,
                    name
                )
            }
        }

        private fun retryLoad(adSlot: AdData): Boolean {
            val hasDefaultAds = AdCacheManager2.hasDefaultAds(adSlot.adUnitId)
            if (!hasDefaultAds && hasReadyAds()) {
                logRequest(this@CacheAdLoader.adSlot, StringFog.decrypt(""))
                loadNextAd(context, delegateListener)
                return true
            }
            return false
        }

        /**
         * 广告渲染完成回调
         */
        override fun onAdRendered(name: String, ext: Bundle?, adSlot: AdData) {
            cancelRequest(adSlot, name)
            // 更新广告加载状态
            val reward = adSlot.getReward(name)
            val providerCode = reward?.adProviderCode
            getLoadedFlags()[providerCode!!] = true
            if (!loadForwarded) {
                loadForwarded = true
                delegate?.onAdRendered(name, ext, adSlot)
            }
        }

        /**
         * 广告点击事件
         */
        override fun onAdClick(name: String, ext: Bundle?, adSlot: AdData) {
            delegate?.onAdClick(name, ext, adSlot)
            // 跟踪点击事件
            EventTracking().trackClick(adSlot.adUnitId, adSlot.adFormat.label)
        }

        /**
         * 广告展示事件
         */
        override fun onAdShow(
            name: String,
            ext: Bundle?,
            adSlot: AdData,
            event: AdEvent?
        ) {
            delegate?.onAdShow(name, ext, adSlot, event)
            // 更新展示计数
            AdCacheManager3.incrementCount(adSlot.adUnitId)
            // 跟踪展示事件
            EventTracking().trackShow(adSlot.adUnitId, adSlot.adFormat.label)
        }

        override fun onAdImpression(name: String, adSlot: AdData) {
            delegate?.onAdImpression(name, adSlot)
        }

        /**
         * 广告关闭事件
         */
        override fun onAdClose() {
            delegate?.onAdClose()
        }

        /**
         * 广告播放完成事件
         */
        override fun onAdComplete(name: String, adSlot: AdData) {
            delegate?.onAdComplete(name, adSlot)
        }

        /**
         * 广告消失事件
         */
        override fun onAdDismiss(name: String, adSlot: AdData) {
            delegate?.onAdDismiss(name, adSlot)
        }

        /**
         * 广告错误回调
         */
        override fun onAdError(
            name: String,
            ext: Bundle?,
            adSlot: AdData,
            error: AdError3
        ) {
            // 从队列中移除错误的广告
            AdCacheManager2.removeByName(adSlot.adUnitId, name)
            // 转发错误事件
            delegate?.onAdError(name, ext, adSlot, error)
        }

        /**
         * 广告获得奖励事件
         */
        override fun onReward(
            name: String,
            ext: Bundle?,
            adSlot: AdData,
            result: AdRewardEvent
        ) {
            delegate?.onReward(name, ext, adSlot, result)
        }
    }

    /**
     * 输出记录
     */
    private fun logAdInfo(msg: String, adLoader: AdLoader?) {
        if (adLoader != null) {
            val requestId = adLoader.requestBuilder.requestId
            val adId = adLoader.requestBuilder.adId
            val adFormat = adLoader.requestBuilder.adFormat
            Logger.w(
                StringFog.decrypt(""),
                "[" + requestId + StringFog.decrypt("") + adId + StringFog.decrypt("") +
                    adFormat + StringFog.decrypt("") + msg
            )
        }
    }

    /**
     * 加载单个广告
     * @param context 广告上下文
     * @param adItem 广告项配置
     * @param adLoader 广告加载器
     * @param listener 广告加载监听器
     */
    private fun preloadAd(
        context: Context,
        adItem: AdRequestConfig,
        adLoader: AdLoader,
        listener: AdListener3
    ) {
        // 准备广告唯一标识
        val name = adItem.loaderId
        val adUnitId = adItem.slotId
        // 记录开始加载日志
        logRequest(
            adSlot,
            StringFog.decrypt("") + name +
                StringFog.decrypt("") + adUnitId
        )

        // 管理嵌套缓存队列
        val cache = getNestedCache()
        // 初始化或获取HashMap类型的队列
        val queue = cache[adUnitId] ?: HashMap()
        queue[name] = adLoader
        cache[adUnitId] = queue

        // 检查该广告位是否已在加载中
        val isLoading = getShowFlags()[adUnitId] ?: false
        if (isLoading) {
            logRequest(
                adSlot,
                StringFog.decrypt("") + name +
                    StringFog.decrypt("") + adUnitId
            )
            return
        }

        // 标记广告位为加载中
        getShowFlags()[adUnitId] = true

        // 创建加载回调
        adLoader.loadAd(name, context, object : ResultCallback {
            private val cacheKey = name
            override fun onResult(status: Int) {
                when (status) {
                    // 广告不可用
                    0 -> {
                        val reward = adSlot.getReward(cacheKey)
                        logRequest(
                            adSlot,
                            "[" + reward?.adProviderName + StringFog.decrypt("")
                        )
                        // 移除加载中标志
                        getShowFlags().remove(adUnitId)
                        // 通知错误
                        delegateListener.onAdFail(cacheKey, null, adSlot, AdError2.error10006)
                    }
                    // 广告可用
                    1 -> {
                        val reward = adSlot.getReward(cacheKey)
                        logRequest(
                            adSlot,
                            "[" + reward?.adProviderName + StringFog.decrypt("")
                        )
                        // 标记广告位为加载完成
                        getLoadedFlags()[adUnitId] = true
                        // 处理缓存队列中的广告
                        val adGroup = getNestedCache()[adUnitId]
                        adGroup?.let { groups ->
                            for ((loaderName, queuedLoader) in groups) {
                                // 输出日志
                                logAdInfo(
                                    loaderName + StringFog.decrypt("") + queuedLoader.requestBuilder.loaderId +
                                        StringFog.decrypt(""),
                                    queuedLoader
                                )
                                // 分发广告
                                dispatchAd(loaderName, queuedLoader, context, queuedLoader.adDelegate!!)
                            }
                            // 清除已处理的队列
                            getNestedCache().remove(adUnitId)
                        }
                    }
                }
            }
        })
    }

    /**
     * 加载广告主逻辑
     * @param context 广告上下文
     * @param listener 广告加载监听器
     */
    private fun loadAds(context: Context, listener: AdListener3) {
        // 检查是否正在加载
        if (isBusy()) {
            AdLogger.log(
                StringFog.decrypt("") + adSlot.adUnitId +
                    StringFog.decrypt("")
            )
            return
        }

        // 如果等待队列为空，初始化队列
        if (!hasReadyAds()) {
            parseAndQueue(adSlot)
        }

        // 设置监听器并启动加载
        delegateListener.attachDelegate(context, listener)
        if (getStarted().get()) {
            getStarted().set(false)
        }

        val adUnitId = adSlot.adUnitId
        // 记录队列信息
        AdLogger.log(StringFog.decrypt("") + getWaitingQueue().size)
        // 获取缓存状态
        val cacheManager = AdCacheManager2
        val hasPrimaryAds = cacheManager.hasPrimaryAds(adUnitId)
        val hasSecondaryAds = cacheManager.hasSecondaryAds(adUnitId)
        AdLogger.log(
            StringFog.decrypt("") + hasPrimaryAds +
                StringFog.decrypt("") + hasSecondaryAds
        )
        when {
            hasPrimaryAds && hasSecondaryAds -> {
                AdLogger.log(StringFog.decrypt(""))
            }
            else -> {
                if (hasPrimaryAds) {
                    AdLogger.log(StringFog.decrypt(""))
                }
                if (hasSecondaryAds) {
                    AdLogger.log(StringFog.decrypt(""))
                }
                // 遍历等待队列
                for (adItem in getWaitingQueue()) {
                    // 没有主要广告缓存且广告项类型匹配
                    if (!hasPrimaryAds && adItem.extra == StringFog.decrypt("")) {
                        AdLogger.log(
                            StringFog.decrypt("") +
                                adItem.loaderId
                        )
                        loadAdItem(context, adItem, listener)
                        continue
                    }
                    // 没有次要广告缓存且广告项类型匹配
                    if (!hasSecondaryAds && adItem.extra == StringFog.decrypt("")) {
                        AdLogger.log(
                            StringFog.decrypt("") +
                                adItem.loaderId
                        )
                        loadAdItem(context, adItem, listener)
                    }
                }
            }
        }
        // 再次记录队列信息
        AdLogger.log(StringFog.decrypt("") + getReadyQueue().size)
        // 检查是否有缓存可用
        if (!cacheManager.hasDefaultAds(adUnitId)) {
            // 加载下一个广告
            loadNextAd(context, delegateListener)
        } else {
            // 有缓存直接跳过
            AdLogger.log(StringFog.decrypt(""))
            // 处理关闭回调
            delegateListener.onAdClose()
        }
    }

    /**
     * 展示广告（用于开屏、插屏等需要手动触发展示的广告）
     * @param context 广告上下文
     * @param listener 广告展示监听器
     * @param container 广告容器（可选，用于Banner、原生等嵌入式广告）
     */
    override fun showAd(context: Context, listener: AdListener3, container: ViewGroup?) {
        delegateListener.attachDelegate(context, listener)

        // 获取最佳可用广告并展示
        val adUnitId = adSlot.adUnitId
        val cacheManager = AdCacheManager2
        val bestAd = cacheManager.selectBestAd(adUnitId)
        // 如果存在可用广告，则展示
        if (bestAd != null) {
            val activity = if (context is Activity) {
                context
            } else {
                activityProvider.currentActivity()
            }

            if (activity == null) {
                val adError = AdError2.error10014
                logEvent(adSlot, adError.toString())
                listener.onAdError("", null, adSlot, adError)
                return
            }

            bestAd.loader.showInActivity(
                activity,
                delegateListener,
                bestAd,
                container
            )
            // 开屏或激励广告单种类型
            if (adSlot.adFormat == AdSlot.splash || adSlot.adFormat == AdSlot.reward) {

            } else {
                // 展示后移除广告
                cacheManager.removeAd(bestAd.loader)
            }
        } else {
            // 没有可用广告，通知错误
            listener.onAdError("", null, adSlot, AdError2.error10007)
        }
    }

    /**
     * 移除并销毁缓存广告
     */
    fun showCachedAd() {
        val adUnitId = adSlot.adUnitId
        val cacheManager = AdCacheManager2
        val cachedAd = cacheManager.getAd(adUnitId)
        if (cachedAd != null) {
            cacheManager.removeAd(cachedAd)
            // 销毁广告实例
            cachedAd.destroy()
        } else {
            // 没有可用缓存广告，记录日志
            logEvent(
                adSlot,
                StringFog.decrypt("")
            )
        }
    }

    /**
     * 展示广告
     */
    override fun dispatchAd(
        name: String,
        adLoader: AdLoader?,
        context: Context,
        listener: AdListener3
    ) {
        // 输出广告位信息
        logAdInfo(
            StringFog.decrypt("") + containerId,
            adLoader
        )
        if (containerId == -1) {
            // 获取容器ID
            containerId = Bridge.getInstance().getInt(
                StringFog.decrypt(""),
                -1,
                ""
            )
            logAdInfo(StringFog.decrypt("") + containerId, adLoader)
        }
        val reward = adSlot.getReward(name)
        reward?.bundle?.putString(StringFog.decrypt(""), Base64Encoder.EncoderHolder.encode(name))
        if (showOnLoad) {
            // 在容器中加载广告
            adLoader?.loadInContainer(
                context,
                adLoader.container,
                adLoader.slotId,
                listener
            )
        } else {
            // 标准广告加载
            adLoader?.startLoad(context, listener)
        }
    }

    /**
     * 加载下一个广告
     * @param context 广告上下文
     * @param listener 广告加载监听器
     */
    override fun loadNextAd(context: Context, listener: AdListener3) {
        // 从等待队列获取下一个广告配置
        val adItem = pollNextAd()
        if (adItem == null) {
            // 队列为空，加载流程结束
            logEvent(
                adSlot,
                StringFog.decrypt("")
            )
            // 通知加载失败
            listener.onAdFail("", null, adSlot, AdError4.error11003)
            return
        }

        val name = adItem.loaderId

        // 检查是否有默认缓存,有缓存则直接回调
        if (AdCacheManager2.hasDefaultAds(adSlot.adUnitId)) {
            logRequest(
                adSlot,
                "【" + adItem.sourceName + StringFog.decrypt("")
            )
            listener.onAdRendered(name, null, adSlot)
            return
        }

        // 生成缓存键
        val key = "${adItem.slotId}${name}"

        // 获取或创建广告加载器
        var loader = cachedAds[key]

        // 保存奖励信息
        adSlot.putReward(
            adItem.loaderId, AdData.Reward(
                name, adItem.extra,
                adItem.slotId, adItem.sourceName,
                adItem.price, Bundle()
            )
        )

        // 创建新的广告加载器
        if (loader == null) {
            val component = createLoader(activityProvider, adItem)

            if (component == null) {
                // 无法创建加载组件
                logRequest(
                    adSlot,
                    "【" + adItem.sourceName + StringFog.decrypt("")
                )
                if (getReadyQueue().isEmpty()) {
                    // 队列没有任务就通知外层
                    listener.onAdFail(name, null, adSlot, AdError4.error11007)
                } else {
                    // 加载下一个广告
                    loadNextAd(context, listener)
                }
                return
            }

            // 创建广告加载器
            loader = AdLoader(adSlot, adItem, component)
            cachedAds[key] = loader
        }
        // 设置容器
        val container = container
        if (container != null && containerId != -1) {
            loader.setContainerAndSlot(container, containerId)
        }

        // 设置事件代理
        loader.setAdDelegate(delegateListener)

        // 记录加载流程开始
        startRequest(name, adItem, adSlot, delegateListener)

        if (loader.lastErrorCode == 1 || getLoadedFlags()[adItem.slotId] == true) {
            dispatchAd(name, loader, context, loader.adDelegate!!)
        } else {
            // 异步预加载
            preloadAd(context, adItem, loader, listener)
        }
    }

    /**
     * 加载广告到容器（如Banner广告直接展示到ViewGroup中）
     * @param context 广告上下文
     * @param container 广告容器
     * @param containerId 容器ID
     * @param listener 广告加载监听器
     */
    fun loadAdIntoView(
        context: Context, container: ViewGroup?,
        containerId: Int, listener: AdListener3
    ) {

        AdLogger.log(
            StringFog.decrypt("") + containerId
        )
        showOnLoad = true
        this@CacheAdLoader.container = container
        this@CacheAdLoader.containerId = containerId
        // 开始加载
        loadAds(context, listener)
    }

    /**
     * 直接加载广告项（不经过队列管理）
     * @param context 广告上下文
     * @param adItem 广告项配置
     * @param listener 广告加载监听器
     */
    fun loadAdItem(context: Context, adItem: AdRequestConfig, listener: AdListener3) {

        val name = adItem.loaderId
        val key = "${adItem.slotId}${name}"

        var loader = cachedAds[key]

        // 保存奖励信息
        adSlot.putReward(
            name, AdData.Reward(
                name, adItem.extra,
                adItem.slotId, adItem.sourceName,
                adItem.price, Bundle()
            )
        )

        if (loader == null) {
            val component = createLoader(activityProvider, adItem)

            if (component == null) {
                logRequest(
                    adSlot,
                    "【" + adItem.sourceName + StringFog.decrypt("")
                )
                return
            }

            // 创建广告加载器
            loader = AdLoader(adSlot, adItem, component)
            cachedAds[key] = loader
        }

        val container = container
        if (container != null && containerId != -1) {
            loader.setContainerAndSlot(container, containerId)
        }

        // 设置事件代理
        loader.setAdDelegate(delegateListener)

        // 记录加载流程开始
        startRequest(name, adItem, adSlot, delegateListener)

        if (loader.lastErrorCode == 1 || getLoadedFlags()[adItem.slotId] == true) {
            dispatchAd(name, loader, context, loader.adDelegate!!)
        } else {
            // 异步预加载
            preloadAd(context, adItem, loader, listener)
        }
    }

    /**
     * 仅预加载广告资源（不展示）
     * @param context 广告上下文
     * @param listener 广告加载监听器
     */
    fun preloadAds(context: Context, listener: AdListener3) {
        showOnLoad = false
        // 进入常规加载流程
        loadAds(context, listener)
    }
}
