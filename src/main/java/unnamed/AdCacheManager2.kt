/*
 * Keeps loaded ad loaders in three lists per ad unit: a primary list, a secondary list and a
 * default list kept in bid order, chosen by the provider type that cacheAd reads from the ad data.
 * cacheAd fixes each loader's bid, stores it once per loaderId, writes a timestamp to the
 * preference store and logs the event. The has* checks, getAd, selectBestAd and the remove methods
 * then read or shrink the same shared maps. selectBestAd scans the primary, secondary and default
 * lists in that order, tells every losing loader which one won, and returns the winner and the
 * runner-up. Maps and lists are concurrent collections, and every iteration over a list walks a
 * snapshot of it.
 */
package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 管理广告的缓存策略。
 * ## 代码功能
 *  1.按广告源类型把广告存入主力、备用和默认三类缓存，并提供查询、获取和移除。
 *  2.在所有缓存中选择出价最高的广告（ecpm竞价），并把竞价结果通知各广告。
 */
internal object AdCacheManager2 {

    // ====================== 常量配置 ======================
    /** 缓存键前缀（用于共享首选项存储） */
    private val cacheKeyPrefix = StringFog.decrypt("")

    // ====================== 数据结构 ======================
    /** 默认优先级缓存（存储普通优先级广告） */
    private val defaultCache = ConcurrentHashMap<String, CopyOnWriteArrayList<AdLoader>>()

    /** 主力缓存（最高优先级广告） */
    private val primaryCache = ConcurrentHashMap<String, CopyOnWriteArrayList<AdLoader>>()

    /** 备用缓存（次高优先级广告） */
    private val secondaryCache = ConcurrentHashMap<String, CopyOnWriteArrayList<AdLoader>>()

    /** 广告统计（失败计数） */
    private val statsByKey = ConcurrentHashMap<String, FailureCounter>()

    // ====================== 延迟初始化 ======================
    private val prefsLazy: Lazy<PrefsStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The store is built on first use through getPrefs, under a lock, so concurrent first
        // calls share one instance.
        InstanceRegistry.getDefaultInstance(AdLogger.getContext())
    }


    // ====================== 状态变量 ======================
    /** 从默认缓存读取广告时使用的索引 */
    @Volatile
    private var currentIndex = 0


    // ====================== 缓存操作 ======================
    /**
     * 缓存广告（核心方法，处理广告入库逻辑）
     * @param sourceId 用于查询广告源信息的标识
     * @param bidPrice bidPrice
     * @param usd usd
     * @param adData 广告数据对象
     * @param adLoader 广告加载器实例
     */
    internal fun cacheAd(
        sourceId: String,
        bidPrice: Double,
        usd: Double,
        adData: AdData,
        adLoader: AdLoader
    ) {
        // The ad unit id is the key into all three cache maps, and selectBestAd and the has*
        // checks later look ads up by the same key.
        val adUnitId = adData.adUnitId

        // 获取广告源信息
        val adSource = adData.getReward(sourceId)

        // 计算最终竞价
        val bid = when {
            // Bid choice, e.g. bidPrice 1.5 gives 1.5; bidPrice 0.0 or negative gives 0.0 when
            // there is no ad source and the source revenue otherwise. Kotlin's compareTo treats
            // NaN as equal to NaN, so a NaN result from any branch becomes 0.0.
            bidPrice > 0.0 -> bidPrice          // 使用传入的出价
            adSource == null -> 0.0            // 无广告源信息时出价置0
            else -> adSource.getRevenueUsd()        // 使用广告源的收益
        }.let { if (it.compareTo(Double.NaN) == 0) 0.0 else it }  // 处理NaN情况

        // 获取广告源类型
        val type = adSource?.adProviderType

        // 记录竞价信息
        AdLogger.i(
            msg = buildString {
                // Log text only: the values alternate with decrypted separators, and missing
                // source fields print as the text null.
                append(StringFog.decrypt(""))
                append(type)
                append(StringFog.decrypt(""))
                append(adSource?.adProviderName)
                append(StringFog.decrypt(""))
                append(adUnitId)
                append(StringFog.decrypt(""))
                append(sourceId)
                append(StringFog.decrypt(""))
                append(bid)
                append(StringFog.decrypt(""))
                append(bidPrice)
                append(StringFog.decrypt(""))
                append(adSource?.getRevenueUsd())
                append(StringFog.decrypt(""))
                append(usd)
            },
            tag = StringFog.decrypt("")
        )

        // 设置广告竞价数据
        adLoader.setBidData(bid, usd, adSource?.adProviderName)

        // 根据广告源类型存入对应缓存

        when (type) {
            // The type is matched against decrypted constants; a type that matches neither of the
            // first two goes to the default list.
            StringFog.decrypt("") -> {
                // 存入主力缓存
                if (primaryCache[adUnitId] == null) {
                    primaryCache[adUnitId] = CopyOnWriteArrayList()
                }
                // The !! relies on the list having just been put for this key; no code in this
                // object removes a list from a map.
                val cache = primaryCache[adUnitId]!!
                // 检查重复再添加
                if (!cache.contains(adLoader) && isNotDuplicate(cache,adLoader.requestBuilder.loaderId)) {
                    // The loader is added only when neither the same instance nor another loader
                    // with the same loaderId is present, so one loaderId is never cached twice;
                    // this list keeps arrival order.
                    cache.add(adLoader)
                    AdLogger.d(
                        msg = "$adUnitId${StringFog.decrypt("")}${cache.size}${StringFog.decrypt("")}",
                        tag = StringFog.decrypt("")
                    )
                }
            }

            // Same flow as the primary branch, but for the secondary list, also in arrival order.
            StringFog.decrypt("") -> {
                // 存入备用缓存
                if (secondaryCache[adUnitId] == null) {
                    secondaryCache[adUnitId] = CopyOnWriteArrayList()
                }
                val cache = secondaryCache[adUnitId]!!
                // 检查重复再添加
                if (!cache.contains(adLoader) && isNotDuplicate(cache,adLoader.requestBuilder.loaderId)) {
                    cache.add(adLoader)
                    AdLogger.d(
                        msg = "$adUnitId${StringFog.decrypt("")}${cache.size}${StringFog.decrypt("")}",
                        tag = StringFog.decrypt("")
                    )
                }
            }

            else -> {
                // 按竞价顺序插入默认缓存
                if (defaultCache[adUnitId] == null) {
                    defaultCache[adUnitId] = CopyOnWriteArrayList()
                }
                val cache = defaultCache[adUnitId]!!
                // 检查重复再添加
                if (!cache.contains(adLoader) && isNotDuplicate(cache,adLoader.requestBuilder.loaderId)) {
                    when {
                        // Loaders whose type matches this constant go to index 0, ahead of every
                        // bid-ordered entry.
                        type == StringFog.decrypt("") -> {
                            // 该类型广告插入到最前面
                            cache.add(0, adLoader)
                        }

                        cache.isNotEmpty() -> {
                            // 按竞价顺序插入，只插入一次
                            var inserted = false
                            // forEachIndexed walks a snapshot, so an insert made during the walk
                            // does not disturb it, and the inserted flag keeps the insert to the
                            // first qualifying position. Example: prices [3.0, 2.0] with ordinary
                            // extras and a bid of 2.5: index 0 fails 2.5 > 3.0, index 1 passes 2.5
                            // > 2.0, giving [3.0, 2.5, 2.0].
                            cache.forEachIndexed { index, loader ->
                                if (inserted) return@forEachIndexed
                                //已加载过的广告
                                if (adLoader.requestBuilder.loaderId == loader.requestBuilder.loaderId) {
                                   AdLogger.d(
                                       msg = "${adLoader.requestBuilder.loaderId}${StringFog.decrypt("")}",
                                       tag = StringFog.decrypt("")
                                   )
                                   // This return only skips the current element; the walk goes on.
                                   return@forEachIndexed
                                }
                                when {
                                    // 已存在广告不属于排除的类型、且当前广告为指定类型
                                    loader.requestBuilder.extra != StringFog.decrypt("") && loader.requestBuilder.extra != StringFog.decrypt("") && type == StringFog.decrypt("") ->{
                                        // Both insert branches pass over entries whose extra
                                        // equals either excluded constant. A loader of the
                                        // matching type goes before the first other entry,
                                        // whatever its price.
                                        cache.add(index, adLoader)
                                        inserted = true
                                    }
                                    // 已存在广告不属于排除的类型、且当前竞价高于现有
                                    loader.requestBuilder.extra != StringFog.decrypt("") && loader.requestBuilder.extra != StringFog.decrypt("") && bid > loader.price -> {
                                        // The comparison is strict, so an equal bid lands after
                                        // the existing entries with that price.
                                        cache.add(index, adLoader)
                                        inserted = true
                                    }
                                    // 已到最后一个广告，则插入到最后面
                                    index == cache.size - 1 -> {
                                        // Reached only when no earlier index took the loader, so
                                        // an outbid loader is still kept. Example: [3.0] with a
                                        // bid of 1.0 gives [3.0, 1.0].
                                        cache.add(adLoader)
                                        inserted = true
                                    }
                                }
                            }
                        }

                        else -> {
                            // When the list is empty, the loader becomes its only entry.
                            cache.add(adLoader)
                        }
                    }
                    // 记录更新后的缓存状态
                    val cacheDetails = StringBuilder()
                    // Builds a dump of the resulting order for the debug log, printing each
                    // entry's extra, source name and loaderId.
                    cache.forEach { adLoader ->
                        val requestBuilder = adLoader.requestBuilder
                        cacheDetails.append("${requestBuilder.extra}${requestBuilder.sourceName}${requestBuilder.loaderId}${StringFog.decrypt("")}")

                    }

                    AdLogger.d(
                        msg = "$adUnitId${StringFog.decrypt("")}${cache.size}${StringFog.decrypt("")}${cacheDetails}",
                        tag = StringFog.decrypt("")
                    )
                } else {
                    // Reached when the same instance or loaderId is already in the default list;
                    // the list stays unchanged.
                    AdLogger.d(
                        msg = "${adLoader.requestBuilder.loaderId}${StringFog.decrypt("")}",
                        tag = StringFog.decrypt("")
                    )
                }
            }
        }

        // 记录缓存时间戳
        val prefs = getPrefs()
        // The timestamp is written whichever branch ran, duplicates included. It is keyed by the
        // prefix plus the source's zoneId; with no ad source, the template puts the text null into
        // the key.
        val currentTime = System.currentTimeMillis()
        prefs.putLong(
            key = "$cacheKeyPrefix${adSource?.zoneId}",
            value = currentTime
        )
        // 记录缓存事件日志
        reportCacheEvent(
            adUnitId = adData.adUnitId,
            name = adData.adSourceId,
            sourceName = adSource?.adProviderName ?: "",
            adSlot=adData.adFormat,
            bid = "${StringFog.decrypt("")}$bid"
        )
    }

    /**
     * 缓存中不存在相同loaderId的广告时返回true
     */
    internal fun isNotDuplicate(cache: CopyOnWriteArrayList<AdLoader>,loadId: String):Boolean{
        // A linear scan by loaderId that returns false at the first match, so an empty list always
        // gives true.
        cache.forEach { loader ->
            if(loadId == loader.requestBuilder.loaderId) {
                AdLogger.d(
                    msg = "$loadId${StringFog.decrypt("")}",
                    tag = StringFog.decrypt("")
                )
                return false
            }
        }
        return true
    }

    /**
     * 检查是否存在主力缓存广告
     */
    internal fun hasPrimaryAds(adUnitId: String) = hasAds(primaryCache[adUnitId])

    /**
     * 检查是否存在备用缓存广告
     */
    internal fun hasSecondaryAds(adUnitId: String) = hasAds(secondaryCache[adUnitId])

    /**
     * 检查是否存在默认缓存广告
     */
    internal fun hasDefaultAds(adUnitId: String) = hasAds(defaultCache[adUnitId])

    /**
     * 检查是否存在任何缓存广告
     */
    internal fun hasAnyAds(adUnitId: String): Boolean {
        // Short-circuits: once one list has ads, the later lists are neither checked nor logged as
        // empty.
        return hasPrimaryAds(adUnitId) || hasSecondaryAds(adUnitId) || hasDefaultAds(adUnitId)
    }



    /**
     * 检查所有类型缓存是否都存在广告
     */
    internal fun hasAllAds(adUnitId: String): Boolean{
       // True only when all three lists for the unit are non-empty.
       return hasPrimaryAds(adUnitId) && hasSecondaryAds(adUnitId) && hasDefaultAds(adUnitId)
    }


    /**
     * 从默认缓存获取广告
     */
    internal fun getAd(adUnitId: String): AdLoader? {
        // Reads only the default list, at the shared currentIndex. The loader is not removed, so
        // repeated calls return the same one until the list or the index changes.
        val cache = defaultCache[adUnitId]
        return if (cache.isNullOrEmpty() || currentIndex >= cache.size) {
            AdLogger.w(msg = "${StringFog.decrypt("")}${cache?.size}${StringFog.decrypt("")}$currentIndex]", tag = StringFog.decrypt(""))
            null
        } else {
            cache[currentIndex]
        }
    }

    /**
     * 记录缓存事件日志
     */
    internal fun reportCacheEvent(
        adUnitId: String,
        name: String,
        sourceName: String,
        adSlot: AdSlot,
        bid: String
    ) {
        // The detail line holds the name, unit id, slot, provider name and formatted current time,
        // each followed by a separator, and then the bid text.
        val detail = buildString {
            append("$name${StringFog.decrypt("")}")
            append("$adUnitId${StringFog.decrypt("")}")
            append("$adSlot${StringFog.decrypt("")}")
            append("$sourceName${StringFog.decrypt("")}")
            append("${DateFormatter.format(System.currentTimeMillis(),StringFog.decrypt(""))}${StringFog.decrypt("")}")
            append(bid)
        }

        AdLogger.i(
            msg = detail,
            tag = StringFog.decrypt("")
        )
    }

 //选择最高出价广告
    internal fun selectBestAd(adUnitId: String): AdEvent? {

        // 定义竞价变量：winning为出价最高的广告，runnerUp为出价第二高的广告
        var winningPrice = 0.0
        // Winner and runner-up state, updated by collectCandidates; adEvents gathers every loader
        // that does not end up winning.
        var winningAd: AdLoader? = null
        var winningLoadId = ""
        var runnerUpPrice = 0.0
        var runnerUpAd: AdLoader? = null
        var runnerUpLoadId = ""
        var extra = ""
        val adEvents = mutableSetOf<AdEvent>()
        // isFirst means no candidate has been seen yet across all three lists, not per list.
        var isFirst = true

        // Example with prices 2.0, 5.0, 3.0 in scan order: 2.0 becomes winner without an event;
        // 5.0 beats it, so 2.0 becomes runner-up and gets an event; 3.0 loses to 5.0, beats
        // runner-up 2.0 and gets an event. Result: winner 5.0, runner-up 3.0.
        fun collectCandidates(cache: CopyOnWriteArrayList<AdLoader>?) {
            cache?.forEach { currentAd ->
              if(isFirst && currentAd != null) {
                  // The first candidate wins by default at any price, including 0.0 or less.
                  isFirst = false
                  winningPrice = currentAd.price
                  winningAd = currentAd
                  winningLoadId = currentAd.bidToken
              } else if (currentAd.price > winningPrice) {
                  runnerUpPrice = winningPrice
                  runnerUpAd = winningAd
                  runnerUpLoadId = winningLoadId
                  winningPrice = currentAd.price
                  winningAd = currentAd
                  winningLoadId = currentAd.bidToken
                  extra = currentAd.requestBuilder.extra
                  // The displaced winner is now a loser and gets an event; runnerUpAd was just
                  // copied from winningAd, which is set once a first candidate has been seen.
                  if(runnerUpAd != null) {
                      AdLogger.d(msg = "${StringFog.decrypt("")}$adUnitId${StringFog.decrypt("")}$runnerUpLoadId${StringFog.decrypt("")}${runnerUpAd!!.requestBuilder.loaderId} ", tag = StringFog.decrypt(""))
                      adEvents.add(AdEvent(runnerUpPrice,runnerUpAd!!,runnerUpLoadId))
                  }
              } else {
                  // The runner-up price starts at 0.0, so a loser replaces the runner-up only with
                  // a strictly higher price. A loser priced 0.0 or less is still logged and
                  // recorded, but is not named runner-up.
                  if (currentAd.price > runnerUpPrice) {
                      runnerUpPrice = currentAd.price
                      runnerUpAd = currentAd
                      runnerUpLoadId = currentAd.bidToken
                  }
                  AdLogger.d(msg = "${StringFog.decrypt("")}$adUnitId${StringFog.decrypt("")}${currentAd.bidToken}${StringFog.decrypt("")}${currentAd.requestBuilder.loaderId} ", tag = StringFog.decrypt(""))
                  adEvents.add(AdEvent(currentAd.price,currentAd,currentAd.bidToken))
              }
            }
        }

        // 遍历缓存并更新最高出价
        collectCandidates(primaryCache[adUnitId])
        collectCandidates(secondaryCache[adUnitId])
        collectCandidates(defaultCache[adUnitId])
        // winningAd stays null only when all three lists are missing or empty.
        if (winningAd!=null) {
            // Each losing loader gets an event with the winner's price, loader and bidToken, plus
            // the score, loader and name from its own event; the winner is not notified here.
            adEvents.forEach { adEvent ->
                adEvent.loader.notifyAdCallback(
                    AdEvent(winningPrice,winningAd!!,winningLoadId,adEvent.score,adEvent.loader,adEvent.name)
                )
            }
            AdLogger.d(msg = "${StringFog.decrypt("")}$winningPrice${StringFog.decrypt("")}${winningAd?.requestBuilder?.loaderId}${StringFog.decrypt("")}$runnerUpPrice${StringFog.decrypt("")}${runnerUpAd?.requestBuilder?.loaderId}", tag = StringFog.decrypt(""))
            // The winner's extra is what the FailureCounter receives, together with the three
            // current lists.
            extra = winningAd!!.requestBuilder.extra
            // There is one counter per ad unit, created by the first selection that finds a winner
            // and reused after that.
            val  failCounts = statsByKey.getOrPut(adUnitId){FailureCounter()}
            failCounts.updateFailureCounts(adUnitId,extra, primaryCache[adUnitId],
                secondaryCache[adUnitId],
                defaultCache[adUnitId])
          // The result pairs the winner's price, loader and token with the runner-up's. runnerUpAd
          // is null when no loser qualified, e.g. with a single candidate.
          return AdEvent(winningPrice,winningAd!!,winningLoadId,runnerUpPrice,runnerUpAd,runnerUpLoadId)
        } else {
            AdLogger.d(msg = "${StringFog.decrypt("")}$adUnitId${StringFog.decrypt("")}${winningAd}${StringFog.decrypt("")}$winningPrice", tag = StringFog.decrypt(""))
            return null
        }

    }

    // ====================== 缓存检查 ======================
    /**
     * 检查缓存中是否有广告
     */
    private fun hasAds(cache: CopyOnWriteArrayList<AdLoader>?): Boolean {
        // A missing list and an empty list both count as having no ads and are logged.
        return if (cache.isNullOrEmpty() || cache.size <= 0) {
            AdLogger.d(msg = "${StringFog.decrypt("")}${cache?.size}",tag = StringFog.decrypt(""))
            false
        } else true
    }


    /**
     * 获取共享偏好设置实例
     */
    private fun getPrefs(): PrefsStore {
        // The first call triggers the lazy construction.
        return prefsLazy.value
    }

    /**
     * 移除指定广告
     */
    internal fun removeAd(adLoader: AdLoader) {
        // The map key comes from the loader's own request, so only lists under that id are
        // searched.
        val adUnitId = adLoader.requestBuilder.adId
        val loaderId = adLoader.requestBuilder.loaderId
        //在不同缓存中查找并移除目标广告
        when{
            // The when stops at the first list where removal succeeds, checking primary, secondary
            // and default in turn, so at most one list changes per call.
            removeFromCache(adUnitId, adLoader,primaryCache)->
                AdLogger.d(msg = "${StringFog.decrypt("")}$loaderId${StringFog.decrypt("")}",tag = StringFog.decrypt(""))
            removeFromCache(adUnitId, adLoader,secondaryCache)->
                AdLogger.d(msg = "${StringFog.decrypt("")}$loaderId${StringFog.decrypt("")}",tag = StringFog.decrypt(""))
            removeFromCache(adUnitId, adLoader,defaultCache)->
                AdLogger.d(msg = "${StringFog.decrypt("")}$loaderId${StringFog.decrypt("")}",tag = StringFog.decrypt(""))
            else-> Unit
        }
    }

    /** 从指定缓存映射中移除广告 */
    private  fun removeFromCache(
        adUnitId: String,
        adLoader: AdLoader,
        cacheMap: ConcurrentHashMap<String, CopyOnWriteArrayList<AdLoader>>
    ): Boolean {
        // Removal matches by equality with the given loader, not by loaderId; a missing or empty
        // list gives false.
        return cacheMap[adUnitId]?.let { cache ->
            cache.isNotEmpty() && cache.remove(adLoader)
        } ?: false
    }

    /**
     * 按loaderId在各缓存中查找并移除广告
     */
    internal fun removeByName(adUnitId: String,adName: String) {
        // Searched in the same primary, secondary, default order as removeAd.
        val caches = listOf(primaryCache,secondaryCache,defaultCache)
        caches.forEach { cacheMap ->
            val foundData = cacheMap[adUnitId]?.find { adName == it.requestBuilder.loaderId }

            // Only the first loader with this loaderId, in the first list that has one, is
            // removed, and the return skips the warning. removeAd looks the loader up again by its
            // own adId rather than by the adUnitId passed here.
            foundData?.let { targetData ->
                removeAd(targetData)
                return
            }
        }

        // 记录未找到时的日志
        AdLogger.w(
            msg = "${StringFog.decrypt("")}$adName${StringFog.decrypt("")}",
            tag = StringFog.decrypt("")
        )

    }
}
