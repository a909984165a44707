package unnamed

import android.content.Context

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class LogWriter(context: Context) : FrequencyLimiter() {
    init{
        storage = FileStore(context, StringFog.decrypt(""))
    }
    override val logTag: String get() = StringFog.decrypt("")
    override fun onCountChanged(key: String, blockState: Int, exposures: Int, windowCount: Int, totalStarts: Int) {
        if (isReady()) {
            LogUtil.logCountChanged(StringFog.decrypt(""), key, blockState, exposures, windowCount, totalStarts)
        }
    }

    override fun onStart(key: String) {
        super.onStart(key)
        if (isReady()) {
            val currentTime = System.currentTimeMillis()
            storage.recordTime(key, currentTime)
            log(String.format(
                StringFog.decrypt(""),
                DateFormatter.format(currentTime, StringFog.decrypt(""))
            ))
        }
    }

    override fun handle(key: String, config: AdResult.AdRequestConfig?): Int {
        return if (!isReady()) 0 else {
            setBlockState(0)
            setWindowMinutes(config?.reqAfterCls ?: 5)
            setMaxCount(config?.fnMaxC ?: 10)
            setBlockState(checkFrequency(key))
            getBlockState()
        }
    }

    override fun onLimited(key: String) {
        if (isReady()) {
            LogUtil.logLimited(StringFog.decrypt(""), key, storage.count(key))
        }
    }

    override fun isReady(): Boolean = false
}
