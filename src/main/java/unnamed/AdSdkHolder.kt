package unnamed

import android.content.Context
import android.text.TextUtils

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdSdkHolder private constructor(private val core: AdLogger) {

    val key: String? get() = core.getKey()

    fun getCore(): AdLogger = core

    companion object {
        private var instance: AdSdkHolder? = null
        private val lock = Any()

        fun getInstance(context: Context, key: String?): AdSdkHolder {
            if (key.isNullOrEmpty()) {
                StringFog.decrypt("").logError()
            }
            synchronized(lock) {
                val current = instance
                // A new core is created when none exists yet or the key has changed
                if (current == null || !TextUtils.equals(current.key, key)) {
                    val core = AdLogger()
                    val holder = AdSdkHolder(core)
                    core.init(context, key)
                    core.setLogLevel(Logger.getLevel())
                    core.setHolder(holder)
                    instance = holder
                    return holder
                }
                return current
            }
        }

        fun getInstance(context: Context): AdSdkHolder {
            return getInstance(context, ConfigStore.getAppKey(context).toString())
        }
    }

}
