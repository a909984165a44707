package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

abstract class FrequencyLimiter : Callback2 {
    private var maxCount: Int = 0
    private var windowMinutes: Int = 0
    private var blockState: Int = 0
    lateinit var storage: FileStore

    // —— 子类实现：日志标签与状态改变回调 ——
    abstract val logTag: String
    abstract fun onCountChanged(warehouse: String, count: Int, breaks: Int, windowCount: Int, dolly: Int)
    abstract fun onLimited(warehouse: String)
    open fun onCooldownExpired(warehouse: String) {}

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
    override fun onStart(warehouse: String) {
        if (!isReady()) return
        val starts = storage.incrementStarts(warehouse, 1)
        val opens = storage.incrementOpens(warehouse, 1)
        log(
            StringFog.decrypt("") + warehouse +
                    StringFog.decrypt("") + starts +
                    StringFog.decrypt("") + opens
        )
    }

    override fun onStop(warehouse: String) {
        if (!isReady()) return
        val stops = storage.incrementStops(warehouse, 1)
        log(
            StringFog.decrypt("") + warehouse +
                    StringFog.decrypt("") + stops
        )
    }

    // —— 日志输出 ——
    fun log(msg: String) {
        AdLogger.log(logTag + msg, StringFog.decrypt(""))
    }

    // —— 频控检查，返回当前限制状态 ——
    protected fun checkFrequency(warehouse: String): Int {
        if (!isReady()) return blockState
        val exposures = storage.getCount(warehouse)
        log(
            StringFog.decrypt("") + warehouse +
                    StringFog.decrypt("") + exposures +
                    StringFog.decrypt("") + maxCount
        )
        if (maxCount > 0 && exposures >= maxCount) {
            log(StringFog.decrypt(""))
            blockState = 1
            recordExposure(warehouse)
            return blockState
        }
        val lastTime = storage.getLastTime(warehouse)
        val now = System.currentTimeMillis()
        if (AdLogger.isDebug()) {
            log(
                StringFog.decrypt("") + warehouse +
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
                onLimited(warehouse)
                return blockState
            } else {
                // 冷却到期，清零并通知
                storage.setLastTime(warehouse, 0L)
                log(StringFog.decrypt(""))
                onCooldownExpired(warehouse)
            }
        }
        return blockState
    }

    // —— 记录一次曝光 ——
    protected fun recordExposure(warehouse: String) {
        // 记录曝光次数与上次时间
        storage.addExposure(warehouse)
        storage.setLastTime(warehouse, System.currentTimeMillis())

        val exposures = storage.getExposures(warehouse)
        val windowCount = storage.getWindowCount(warehouse)
        val totalExposures = storage.getTotal(warehouse)

        if (blockState != 0) {
            onCountChanged(
                warehouse = warehouse,
                count = blockState,
                breaks = exposures,
                windowCount = windowCount,
                dolly = totalExposures
            )
        }
        if (AdLogger.isDebug()) {
            val lastTime = storage.getLastTime(warehouse)
            log(
                "[" + warehouse + StringFog.decrypt("") +
                        exposures +
                        StringFog.decrypt("") +
                        (if (lastTime == 0L) StringFog.decrypt("") else DateFormatter.format(lastTime, StringFog.decrypt("")))
            )
        }
    }
}
