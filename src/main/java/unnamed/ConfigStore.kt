package unnamed

import android.content.Context
import com.bytedance.sdk.openadsdk.core.cache.R
import org.json.JSONObject

/**
 * The app's bundled configuration: the JSON settings file res/raw/app_config.json, read once. A missing or
 * unreadable file reads as an empty object.
 */
object ConfigStore {
    @Volatile
    private var config: JSONObject? = null

    @JvmStatic
    fun getConfig(context: Context?): JSONObject {
        // The first result is cached, even the empty object from a failed read, so the file is
        // read at most once per successful cache.
        config?.let { return it }
        // A null context falls back to the application context.
        val ctx = context ?: AppContextHolder.contextSource.context
        val loaded = try {
            ctx.resources.openRawResource(R.raw.app_config).bufferedReader().use { JSONObject(it.readText()) }
        } catch (e: Exception) {
            JSONObject()
        }
        config = loaded
        return loaded
    }

    fun getAppKey(context: Context): Any? = getConfig(context).optString("appKey")

    fun getVersionCode(context: Context): Int = getConfig(context).optInt("versionCode")
}
