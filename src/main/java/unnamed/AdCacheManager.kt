/*
 * Parses an ad response into two queues of per-placement request configs, hands them out in
 * priority order, and arms a main-thread timeout for each started provider request. parseAndQueue
 * clears and rebuilds waitingQueue and readyQueue, sorting only the latter with
 * AdPriorityComparator, and pollNextAd drains readyQueue from its head. startRequest adds a config
 * to the active set, sets pending and posts a delayed what=1 message that reports a timeout
 * failure. cancelRequest removes that message and the provider's configs, and clears pending once
 * the active set is empty. The companion maps are shared by every instance.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.core.cache.StringFog
import java.util.Comparator
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

abstract class AdCacheManager(
    private val request: AdData,
    private val logger: AdLogger,
    private val tracker: AdLoader3,
) {
    /**
     * Holds configs whose ad type matches one of the two markers in the when below; kept in
     * response order and only reachable by subclasses through getWaitingQueue.
     */
    private val waitingQueue = LinkedList<AdRequestConfig>()
    /**
     * Holds every other supported config, in comparator order after parseAndQueue; pollNextAd
     * consumes it from the head.
     */
    private val readyQueue = LinkedList<AdRequestConfig>()
    private val comparator: Comparator<AdRequestConfig> = AdPriorityComparator()

    /**
     * Set by startRequest and cleared by cancelRequest only when no config stays active, or by
     * subclasses through setPending; isPending and isBusy both read it.
     */
    private var pending = false
    /**
     * Created once, on the first startRequest call; its handleMessage captures that call's holder
     * and callback, so every later timeout is reported through them.
     */
    private var handler: Handler? = null // handler to receive events
    /**
     * Configs with outstanding requests; the copy-on-write iterator works on a snapshot, so
     * cancelRequest can remove entries while iterating.
     */
    private val active = CopyOnWriteArraySet<AdRequestConfig>()
    private val started = AtomicBoolean(false)

    // 解析新到的广告数据
    fun parseAndQueue(resp: AdData) {
        // Each item maps a source key to raw source data; when items is null, both queues stay
        // empty after the clears below.
        val items = resp.responseInfo?.items
        // 用来记录缓存广告的结果
        val cacheRecord = StringBuilder(StringFog.decrypt(""))
        // Clearing first makes each response replace the previous queues rather than add to them.
        this.waitingQueue.clear()
        this.readyQueue.clear()
        if (items != null) {
            for (item in items) {
                for ((key, value) in item) {
                    val adInfo = AdSourceInfo.parse(value)
                    // Decoded once per source and then changed by every placement in the loop
                    // below, so keys set by an earlier placement carry into later configs unless
                    // overwritten.
                    val mergedAdInfo = JsonMapCodec.MergeOperator
                        .decode(JSONObject(adInfo.getConfigJson()).toString())
                    // Appended before the checks, so the logged record also lists sources that are
                    // skipped below.
                    cacheRecord.append(StringFog.decrypt("")).append(key).append(StringFog.decrypt(""))
                        .append(adInfo)

                    // 检查格式
                    if (!Base64Codec.isFormatSupported(
                            resp.adFormat.getFormatId(),
                            adInfo.getNetworkId()
                        )
                    ) {
                        AdLogger.warn(StringFog.decrypt("") + key + "" + resp.adFormat.getFormatId() + StringFog.decrypt(""))
                        continue
                    }

                    // 检查广告类型
                    if (!Base64Codec.isAdTypeSupported(
                            resp.adFormat.getFormatId(),
                            adInfo.getNetworkId(),
                            adInfo.getAdType()
                        )
                    ) {
                        AdLogger.warn(StringFog.decrypt("") + adInfo.getAdType() + "" + resp.adFormat.getFormatId() + StringFog.decrypt(""))
                        continue
                    }

                    // 确定Placement IDs
                    val placements = adInfo.getPlacements()

                    // One config is built per placement string: three placements give three
                    // configs with the same key, network and ad type, but each with its own bid
                    // and placementId.
                    for (pid in placements) {
                        val placementMap = JsonMapCodec.MergeOperator.decode(pid)
                        // 将placement数据合并到mergedAdInfo
                        for ((blockName, blockValue) in placementMap) {
                            mergedAdInfo[blockName] = blockValue
                        }

                        // 获取字符串值
                        val placementId = placementMap[StringFog.decrypt("")] ?: ""

                        // 取出 bid
                        val bid = JSONObject(pid).optDouble(StringFog.decrypt(""))

                        // 构建传具体数据的对象
                        val merged = JSONObject(JsonMapCodec.MergeOperator.encode(mergedAdInfo))
                        // Encoding and re-parsing gives this config its own snapshot, so later
                        // placement merges do not change it; a null extras becomes an empty
                        // object.
                        merged.put(StringFog.decrypt(""), JSONObject(resp.extras ?: emptyMap<String, Any>()))


                        // 构建请求的对象
                        val cfg = AdRequestConfig(
                            resp.adUnitId,
                            resp.requestId,
                            resp.adFormat,
                            adInfo.getNetworkId(),
                            key,
                            adInfo.getAdType(),
                            bid,
                            merged
                        )
                        cfg.setPlacementId(placementId)

                        when (adInfo.getAdType()) {
                            StringFog.decrypt(""), StringFog.decrypt("") -> {
                                this.waitingQueue.add(cfg)
                                AdLogger.info(StringFog.decrypt("") + key + " " + placementId + StringFog.decrypt(""))
                            }

                            else -> {
                                this.readyQueue.add(cfg)
                                AdLogger.info(StringFog.decrypt("") + key + " " + placementId + StringFog.decrypt(""))
                            }
                        }
                    }
                }
            }
        }
        // Only readyQueue is sorted.
        readyQueue.sortWith(comparator)

        // 输出两个队列的信息
        for (cfg in waitingQueue) {
            AdLogger.info(StringFog.decrypt("") + cfg.sourceName + StringFog.decrypt("") + cfg.getProvider() + StringFog.decrypt("") + cfg.price + "")
        }
        for (cfg in readyQueue) {
            AdLogger.info(StringFog.decrypt("") + cfg.sourceName + StringFog.decrypt("") + cfg.getProvider() + StringFog.decrypt("") + cfg.price + "")
        }
        logRequest(resp, cacheRecord.toString())

    }

    fun hasReadyAds(): Boolean {
        return this.readyQueue.size > 0
    }

    // 开始请求广告
    fun startRequest(
        provider: String, cfg: AdRequestConfig,
        holder: AdData, callback: AdListener3?
    ) {
        // Each call registers a new random id for the provider, even when the same provider was
        // started before.
        val id = UUID.randomUUID().toString()
        Base64Codec.putRequestId(provider, id)
        logRequest(holder, StringFog.decrypt("") + ResourceCache.getMaxAgeMillis() + StringFog.decrypt("") + provider + "" + id + "")
        this.active.add(cfg)
        this.pending = true
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(m: Message) {
                    // what == 1 is only ever sent by the timeout below; obj is the provider's
                    // reward from holder.
                    if (m.what == 1) {
                        val reward = m.obj as AdData.Reward
                        val providerName = reward.adProviderName
                        // The provider's loaded flag is dropped before the failure is tracked and
                        // reported.
                        getLoadedFlags().remove(reward.adProviderCode)
                        logEvent(
                            holder,
                            StringFog.decrypt("") + ResourceCache.getMaxAgeMillis() + StringFog.decrypt("") + providerName + " " + reward.adProviderCode
                        )

                        // 使用EventTracker记录超时事件
                        EventTracker2.track(
                            StringFog.decrypt(""),
                            EventTracker2
                                .withEntry(
                                    EventTracker2
                                        .createBuilder(providerName, holder),
                                    reward
                                ).addExtras(reward.bundle)
                                .put(StringFog.decrypt(""), EventTracker2.lookup(providerName, StringFog.decrypt("")))
                                .build()
                        )

                        // 通知回调
                        callback?.onAdFail(providerName, null, holder, AdError2.timeout())
                    }
                }
            }
        }

        // Delay in milliseconds; with 5000, the failure fires after 5 s unless cancelRequest
        // removes the message first.
        val delay = ResourceCache.getMaxAgeMillis().toLong()


        // 设置超时
        if (handler != null) {
            val m = Message()
            // cancelRequest removes by this obj, and Handler matches it by reference, so removal
            // works only when getReward returns the same instance both times.
            m.obj = holder.getReward(provider)
            m.what = 1
            handler!!.sendMessageDelayed(m, delay)
        }
    }

    fun isPending(): Boolean = this.pending

    abstract fun showAd(context: Context, listener: AdListener3, container: ViewGroup?)

    abstract fun dispatchAd(name: String, adLoader: AdLoader?, context: Context, listener: AdListener3)

    abstract fun loadNextAd(context: Context, listener: AdListener3)


    // 活动集合非空或 formatId 下已有广告时返回 false
    fun canLoadAd(formatId: String): Boolean {
        return this.active.size == 0 && !AdCacheManager2
            .hasAnyAds(formatId)
    }

    /**
     * Returns the live list, so subclass changes affect hasReadyAds and pollNextAd directly.
     */
    protected fun getReadyQueue(): LinkedList<AdRequestConfig> {
        return readyQueue
    }

    protected fun getWaitingQueue(): LinkedList<AdRequestConfig> {
        return waitingQueue
    }

    protected fun setPending(pending: Boolean) {
        this.pending = pending
    }

    /**
     * 取消指定提供商的请求
     */
    fun cancelRequest(holder: AdData, provider: String) {
        // When reward is null, removeMessages with a null object drops every pending what=1
        // message on this handler.
        val reward = holder.getReward(provider)
        logRequest(holder, StringFog.decrypt("") + (reward?.adProviderName))
        if (handler != null) {
            handler!!.removeMessages(1, reward)
        }
        val i = active.iterator()
        while (i.hasNext()) {
            val item = i.next()
            // Every config for the provider is removed, not just the first match.
            if (item.getProvider() == provider) {
                getActiveSet().remove(item)
            }
        }
        logRequest(holder, StringFog.decrypt("") + (if (reward != null) reward.adProviderName else null) + StringFog.decrypt("") + active.size)
        if (active.size == 0) {
            this.pending = false
        }
    }

    /**
     * 检查管理器是否忙（有请求未完成）
     *
     * @return true 表示忙
     */
    protected fun isBusy(): Boolean {
        return this.pending
    }

    /**
     * 获取启动标志原子布尔值 */
    protected fun getStarted(): AtomicBoolean {
        return started
    }

    /**
     * 获取当前活动的广告请求配置集合
     * @return 包含活动请求的集合
     */
    protected fun getActiveSet(): CopyOnWriteArraySet<AdRequestConfig> {
        return active
    }


    fun logEvent(holder: AdData, msg: String) {
        AdLogger.event(msg, holder)
    }

    fun logRequest(holder: AdData, msg: String) {
        AdLogger.debug(msg, holder)
    }

    /**
     * The logger parameter shadows the property; its factory picks an adapter singleton by network
     * id, and unmatched ids give null.
     */
    fun createLoader(logger: AdLogger, cfg: AdRequestConfig): AdComponent? {
        val factory = logger.getFactory()
        var adapter: AdComponent? = null
        if (factory != null) {
            when (cfg.getNetworkId()) {
                StringFog.decrypt("") -> adapter = null
                StringFog.decrypt("") ->
                    // 根据 extra 选择对应的管理器
                    if (cfg.extra == StringFog.decrypt("")) {
                        adapter = MBridgeBidAdManager
                            .getOrCreate(factory)
                    } else {
                        adapter = MBridgeAdManager
                            .getOrCreate(factory)
                    }

                StringFog.decrypt("") -> adapter = AppLovinAdAdapter
                    .getOrCreate(factory)
                StringFog.decrypt("") -> adapter = IronSourceAdapter
                    .getOrCreate(factory)
                StringFog.decrypt("") -> adapter = PangleAdAdapter
                    .getOrCreate(factory)
                StringFog.decrypt("") -> adapter = BigoAdProvider
                    .getInstance(factory)
            }
        } else {
            AdLogger.error(StringFog.decrypt(""))
        }
        // The network id is cached before the adapter check and removed again when no adapter was
        // found, so the cache keeps only ids that got one.
        ResourceCache.put(cfg.getNetworkId(), cfg.sourceName)

        if (adapter == null) {
            // Reads the provider type before the entry is removed on the next line.
            DebugLog.log(StringFog.decrypt("") + ResourceCache.getCache()[cfg.getNetworkId()]?.providerType + StringFog.decrypt(""))
            ResourceCache.remove(cfg.getNetworkId())
        } else {
            var loaded = ""
            for (e in ResourceCache.getCache().entries) {
                loaded += "" + e.value.providerType + ""
            }
            DebugLog.log(StringFog.decrypt("") + loaded)
        }
        return adapter
    }

    // 获取下一个最合适的广告配置
    fun pollNextAd(): AdRequestConfig? {
        // An empty queue returns null and leaves the queue unchanged.
        if (this.readyQueue.size == 0) {
            AdLogger.info(StringFog.decrypt(""))
            return null
        }
        // After parseAndQueue sorts the queue, the head is the highest-priority config; it is
        // removed and marked used before it is returned.
        val c = readyQueue[0]
        if (this.readyQueue.size > 0) AdLogger.warn(StringFog.decrypt("") + readyQueue[0].sourceName + StringFog.decrypt("") + c.getDetails())
        this.readyQueue.removeAt(0)

        AdLogger.info(StringFog.decrypt("") + c.getProvider() + StringFog.decrypt("") + readyQueue.size)
        c.markUsed()
        return c

    }

    /**
     * A positive result puts o1 after o2 in sortWith, so a config whose extra matches a marker in
     * the first two checks moves ahead of one without it.
     */
    class AdPriorityComparator : Comparator<AdRequestConfig> {
        override fun compare(o1: AdRequestConfig, o2: AdRequestConfig): Int {
            val secondExtra = o2.extra
            val firstExtra = o1.extra
            // two configs with the same marker are ordered by price
            if (secondExtra != firstExtra && secondExtra == (StringFog.decrypt(""))) return 3
            if (secondExtra != firstExtra && secondExtra == StringFog.decrypt("")) return 2
            if (secondExtra != firstExtra && firstExtra == StringFog.decrypt("")) return -1
            // With no marker rule applying, prices sort descending: o1 = 1.5 and o2 = 2.0 give
            // 2.0.compareTo(1.5) = 1, so 2.0 comes first.
            val secondPrice: Double = o2.price
            val firstPrice: Double = o1.price
            return secondPrice.compareTo(firstPrice)
        }
    }

    companion object {
        /**
         * Plain HashMaps shared by all instances; the timeout handler removes provider codes from
         * loadedFlags on the main thread.
         */
        private val showFlags = HashMap<String, Boolean>()

        private val loadedFlags = HashMap<String, Boolean>()

        private val nestedCache = HashMap<String, HashMap<String, AdLoader>>()

        /**
         * Each getter returns the live map, not a copy.
         */
        fun getLoadedFlags(): HashMap<String, Boolean> {
            return loadedFlags
        }

        fun getNestedCache(): HashMap<String, HashMap<String, AdLoader>> {
            return nestedCache
        }

        fun getShowFlags(): HashMap<String, Boolean> {
            return showFlags
        }
    }
}
