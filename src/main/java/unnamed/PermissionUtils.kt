package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/**
 * Permission checks and a key/value store of settings (a SharedPreferences file of a hidden name); the store is (re)read
 * from the context handed to the permission manager.
 */
object PermissionUtils {
    private val manager = PermissionManager()

    fun getPermissionManager(): PermissionManager = manager

    fun getStore(): PermissionManager = manager

    /** Whether the app holds the given Android permission. */
    fun isGranted(permission: String): Boolean {
        // Until setContext has run, this falls back to the application context.
        val context = manager.context ?: AppContextHolder.contextSource.context
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Null until setContext opens the store, and also for a missing key.
     */
    fun readSetting(key: String): String? = manager.getValue(key)

    /**
     * "true" in any case, or "1"; null and any other text give false.
     */
    fun isTrue(value: String?): Boolean = "true".equals(value, true) || value == "1"

    /**
     * This is not the negation of isTrue: null and other text fail both checks.
     */
    fun isFalse(value: String?): Boolean = "false".equals(value, true) || value == "0"

    class PermissionManager {
        var context: Context? = null
            private set
        private var prefs: SharedPreferences? = null

        fun setContext(context: Context) {
            this.context = context
            // Each call reopens the store from the new context.
            prefs = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE)
        }

        fun keySet(): Set<String>? = prefs?.all?.keys

        /**
         * A value of any stored type comes back as its toString text.
         */
        fun getValue(key: String): String? = prefs?.all?.get(key)?.toString()
    }
}
