/*
 * Process-wide holder of decrypted string constants and of an in-memory map from key to
 * ProviderKey. put replaces any existing entry for the same key and remove drops it. getCache
 * hands out the live map, so callers see any later changes.
 */
package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

object ResourceCache {

    @JvmField
    val keyA: String = StringFog.decrypt("X1ZUXlBDW1xe")
    @JvmField
    val keyB: String = StringFog.decrypt("UFpUU1RF")
    @JvmField
    val keyC: String = StringFog.decrypt("XFxeGlNeVldVRQ==")
    @JvmField
    val keyD: String = StringFog.decrypt("AAo=")
    @JvmField
    val keyE: String = StringFog.decrypt("Aws=")
    @JvmField
    val keyF: String = StringFog.decrypt("AAY=")
    @JvmField
    val keyG: String = StringFog.decrypt("AQE=")
    @JvmField
    val keyH: String = StringFog.decrypt("Cg==")
    @JvmField
    val keyI: String = StringFog.decrypt("AAc=")
    @JvmField
    val keyJ: String = StringFog.decrypt("AA==")

    private val countMap = mutableMapOf<String, Int>()

    private var cacheMap = mutableMapOf<String, ProviderKey>()

    /**
     * 10 * 1000L gives 10 000 ms. The object offers no setter for it.
     */
    private var maxAgeMillis = 10 * 1000L

    fun remove(key: String) {
        cacheMap.remove(key)
    }

    fun getMaxAgeMillis(): Long {
        return maxAgeMillis
    }

    fun getCache(): Map<String, ProviderKey> {
        return cacheMap
    }

    fun put(key: String, value: String) {
        cacheMap[key] = ProviderKey(key, value)
    }
}
