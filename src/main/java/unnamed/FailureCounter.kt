package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

import java.util.concurrent.CopyOnWriteArrayList

class FailureCounter(
    private var mediateFailCount: Int = 0,
    private var bidderFailCount: Int = 0,
    private var nonBidderFailCount: Int = 0
) {
    private val maxFailures = 3

    fun updateFailureCounts(
        adUnitId: String,
        adType: String,
        mediatedAds: CopyOnWriteArrayList<AdLoader>?,
        bidderAds: CopyOnWriteArrayList<AdLoader>?,
        directAds: CopyOnWriteArrayList<AdLoader>?
    ) {
        when (adType) {
            StringFog.decrypt("") -> {
                mediateFailCount++
                bidderFailCount = 0
                nonBidderFailCount++
            }

            StringFog.decrypt("") -> {
                mediateFailCount++
                bidderFailCount++
                nonBidderFailCount = 0
            }

            StringFog.decrypt("") -> {
                mediateFailCount = 0
                bidderFailCount++
                nonBidderFailCount++
            }
            else -> AdLogger.warn("[" + adType + StringFog.decrypt(""),StringFog.decrypt(""))
        }

        AdLogger.debug(StringFog.decrypt("") + adUnitId + StringFog.decrypt("") + adType + StringFog.decrypt(""),StringFog.decrypt(""))

        if (mediateFailCount >= maxFailures) {
            mediatedAds?.clear()
            mediateFailCount = 0
            AdLogger.debug(StringFog.decrypt(""),StringFog.decrypt(""))
        }

        if (bidderFailCount >= maxFailures) {
            bidderAds?.clear()
            bidderFailCount = 0
            AdLogger.debug(StringFog.decrypt(""),StringFog.decrypt(""))
        }

        if (nonBidderFailCount >= maxFailures) {
            directAds?.clear()
            nonBidderFailCount = 0
            AdLogger.debug(StringFog.decrypt(""),StringFog.decrypt(""))
        }
    }
}
