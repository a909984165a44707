package unnamed

import android.content.Context

import com.bytedance.sdk.openadsdk.core.cache.StringFog

object InstanceRegistry {

    @JvmField
    val defaultKey = StringFog.decrypt("")


    private val instanceCache = HashMap<String, PrefsStore>()

    fun getInstance(context: Context, key: String): PrefsStore {
        val cached = instanceCache[key]
        if (cached != null) {
            return cached
        }
        val newInstance = PrefsStore.getInstance(context.applicationContext, key)
        instanceCache[key] = newInstance
        return newInstance
    }

    fun getDefaultInstance(context: Context): PrefsStore {
        return getInstance(context, defaultKey)
    }
}
