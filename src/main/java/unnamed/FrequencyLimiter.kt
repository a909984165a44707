package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

abstract class FrequencyLimiter : Callback2 {
    private var maxCount: Int = 0
    private var windowMinutes: Int = 0
    private var blockState: Int = 0
    lateinit var storage: FileStore

    // —— 子类实现：日志标签与状态改变回调 ——
    abstract val logTag: String
    abstract fun onCountChanged(key: String, blockState: Int, exposures: Int, windowCount: Int, totalStarts: Int)
    abstract fun onLimited(key: String)
    open fun onCooldownExpired(key: String) {}

    // —— 初始化配置 ——
    fun setWindowMinutes(minutes: Int) {
        this.windowMinutes = minutes
    }
    fun setMaxCount(count: Int) {
        this.maxCount = count
    }
    fun setBlockState(state: Int) {
        this.blockState = state
    }
    fun getBlockState(): Int = blockState

    // —— 注册状态记录 ——
    override fun onStart(key: String) {
        if (!isReady()) return
        val starts = storage.incrementStarts(key, 1)
        val opens = storage.incrementOpens(key, 1)
        log(
            StringFog.decrypt("") + key +
                    StringFog.decrypt("") + starts +
                    StringFog.decrypt("") + opens
        )
    }

    override fun onStop(key: String) {
        if (!isReady()) return
        val stops = storage.incrementStops(key, 1)
        log(
            StringFog.decrypt("") + key +
                    StringFog.decrypt("") + stops
        )
    }

    // —— 日志输出 ——
    fun log(msg: String) {
        AdLogger.log(logTag + msg, StringFog.decrypt(""))
    }

    // —— 频控检查，返回当前限制状态 ——
    protected fun checkFrequency(key: String): Int {
        if (!isReady()) return blockState
        val windowCount = storage.getCount(key)
        log(
            StringFog.decrypt("") + key +
                    StringFog.decrypt("") + windowCount +
                    StringFog.decrypt("") + maxCount
        )
        if (maxCount > 0 && windowCount >= maxCount) {
            log(StringFog.decrypt(""))
            blockState = 1
            recordExposure(key)
            return blockState
        }
        val lastTime = storage.getLastTime(key)
        val now = System.currentTimeMillis()
        if (AdLogger.isDebug()) {
            log(
                StringFog.decrypt("") + key +
                        StringFog.decrypt("") +
                        (if (lastTime == 0L) StringFog.decrypt("") else DateFormatter.format(lastTime, StringFog.decrypt(""))) +
                        StringFog.decrypt("") +
                        DateFormatter.format(now, StringFog.decrypt("")) +
                        StringFog.decrypt("") + windowMinutes +
                        StringFog.decrypt("")
            )
        }
        if (lastTime != 0L) {
            val inInterval = now < lastTime + windowMinutes * 60_000L
            if (inInterval) {
                log(StringFog.decrypt(""))
                blockState = 2
                onLimited(key)
                return blockState
            } else {
                // 冷却到期，清零并通知
                storage.setLastTime(key, 0L)
                log(StringFog.decrypt(""))
                onCooldownExpired(key)
            }
        }
        return blockState
    }

    // —— 记录一次曝光 ——
    protected fun recordExposure(key: String) {
        // 记录曝光次数与上次时间
        storage.addExposure(key)
        storage.setLastTime(key, System.currentTimeMillis())

        val exposures = storage.getExposures(key)
        val windowCount = storage.getWindowCount(key)
        val totalStarts = storage.getTotal(key)

        if (blockState != 0) {
            onCountChanged(
                key = key,
                blockState = blockState,
                exposures = exposures,
                windowCount = windowCount,
                totalStarts = totalStarts
            )
        }
        if (AdLogger.isDebug()) {
            val lastTime = storage.getLastTime(key)
            log(
                "[" + key + StringFog.decrypt("") +
                        exposures +
                        StringFog.decrypt("") +
                        (if (lastTime == 0L) StringFog.decrypt("") else DateFormatter.format(lastTime, StringFog.decrypt("")))
            )
        }
    }
}
