/*
 * Stores simple typed values in a private SharedPreferences file named dbName through one shared
 * editor. Each put or clear is followed by commit, so the write finishes before the call returns.
 * Reads return 0, 0f or the given default when a key is absent.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.sdk.openadsdk.core.cache.StringFog

class PrefsStore(context: Context, dbName: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences(dbName, Context.MODE_PRIVATE)
    /**
     * Obtained once and reused by every put and clear.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.commit()
    }

    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value)
        editor.commit()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.commit()
    }

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun getFloat(key: String): Float {
        return prefs.getFloat(key, 0f)
    }

    fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
        editor.commit()
    }

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun getString(key: String): String? {
        return getString(key, null)
    }

    /**
     * Clear is staged on the editor and committed at once.
     */
    fun clear() {
        editor.clear()
        editor.commit()
    }

    companion object {
        private var instance: PrefsStore? = null

        /**
         * Returns the held instance when it is set. Otherwise it builds a new store for dbName and
         * returns that.
         */
        fun getInstance(context: Context, dbName: String): PrefsStore {
            return instance ?: PrefsStore(context, dbName)
        }

        fun getDefaultInstance(context: Context): PrefsStore {
            // Does the same lookup, but the file name comes from a decrypted constant.
            return instance ?: PrefsStore(context, StringFog.decrypt("XFJEaEJTWQ=="))
        }
    }
}
