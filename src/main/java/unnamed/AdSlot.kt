/*
 * Wraps an ad format label in a small value type, exposes six shared instances, and maps free-form
 * labels onto them by case-insensitive substring search, falling back to native.
 */
package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdSlot(val label: String) {

    /**
     * The label is placed between two decoded fixed strings and appended unchanged.
     */
    override fun toString() = StringFog.decrypt("SRFcVlNSXhEKFxM=") + label + StringFog.decrypt("EE4=")

    fun getFormatId(): String = label

    companion object {

        val splash = AdSlot(StringFog.decrypt("UFJeWVRF"))

        val banner = AdSlot(StringFog.decrypt("W11EUkNERlpEXlBb"))

        val interstitial = AdSlot(StringFog.decrypt("QFZHVkNT"))

        val feed = AdSlot(StringFog.decrypt("QUNcVkJf"))

        val reward = AdSlot(StringFog.decrypt("XFJEXkdS"))

        val native = AdSlot(StringFog.decrypt("R11bWV5AXA=="))

        /**
         * Checks run in the listed order, so a label matching several slots maps to the first one;
         * null or unmatched labels are logged and yield native, which has no branch of its own.
         */
        fun fromLabel(label: String?): AdSlot {
            return when {
                label?.contains(StringFog.decrypt("UFJeWVRF"), true) == true -> splash
                label?.contains(StringFog.decrypt("W11EUkNERlpEXlBb"), true) == true -> banner
                label?.contains(StringFog.decrypt("QFZHVkNT"), true) == true -> interstitial
                label?.contains(StringFog.decrypt("QUNcVkJf"), true) == true -> feed
                label?.contains(StringFog.decrypt("XFJEXkdS"), true) == true -> reward
                else -> {
                    AdLogger.log(
                        StringFog.decrypt("RltZRBFWVhNWWENaU0dr") + label + StringFog.decrypt("bxNZRBFCXFheWEZZ")
                    )
                    native
                }
            }
        }
    }
}
