package unnamed

import android.content.Context

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class LogWriter(context: Context) : FrequencyLimiter() {
    init{
        storage = FileStore(context, StringFog.decrypt(""))
    }
    override fun getLogTag(): String = StringFog.decrypt("")
    override fun onCountChanged(key: String, count: Int, maxCount: Int, windowMinutes: Int, blockState: Int) {
        if (isReady()) {
            LogUtil.logCountChanged(StringFog.decrypt(""), key, count, maxCount, windowMinutes, blockState)
        }
    }

    override fun onStart(key: String) {
        super.onStart(key)
        if (isReady()) {
            val currentTime = System.currentTimeMillis()
            storage.recordTime(key, currentTime)
            log(String.format(
                StringFog.decrypt(""),
                TimeFormatter.format(currentTime, StringFog.decrypt(""))
            ))
        }
    }

    override fun handle(key: String, config: AdSettings.AdRequestConfig?): Int {
        return if (!isReady()) 0 else {
            blockState = 0
            windowMinutes = config?.reqAfterCls ?: 5
            maxCount = config?.fnMaxC ?: 10
            blockState = checkFrequency(key)
            blockState
        }
    }

    override fun onLimited(key: String) {
        if (isReady()) {
            LogUtil.logLimited(StringFog.decrypt(""), key, storage.count(key))
        }
    }

    override fun isReady(): Boolean = false
}
