/*
 * Gives AdError3 the names errorCode and errorMsg and keeps a set of shared error instances. Each
 * instance is built once in the companion with a negative code, and the getters return those same
 * objects.
 */
package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

/** An AdError3 under the names errorCode/errorMsg, with the pipeline's own error catalogue (codes 11xxx). */
open class AdError4(errorCode: Int, errorMsg: String) : AdError3(errorCode, errorMsg) {

    val errorCode: Int get() = code

    val errorMsg: String get() = message

    companion object {
        /**
         * The codes are negative, so error11002 reports -11002.
         */
        @JvmField val error11002 = AdError4(-11002, StringFog.decrypt(""))
        @JvmField val error11003 = AdError4(-11003, StringFog.decrypt(""))
        @JvmField val error11006 = AdError4(-11006, StringFog.decrypt(""))
        @JvmField val error11007 = AdError4(-11007, StringFog.decrypt(""))
        @JvmField val error11008 = AdError4(-11008, StringFog.decrypt(""))
        /**
         * error11010A and error11010B share the code -11010, so the code alone cannot tell them
         * apart; compare the instances instead.
         */
        @JvmField val error11010A = AdError4(-11010, StringFog.decrypt(""))
        @JvmField val error11010B = AdError4(-11010, StringFog.decrypt(""))
        @JvmField val error110052 = AdError4(-110052, StringFog.decrypt(""))
        @JvmField val emptySlotIdError = AdError4(-11001, StringFog.decrypt(""))
        @JvmField val renderingError = AdError4(-11004, StringFog.decrypt(""))
        @JvmField val modelMismatchError = AdError4(-11005, StringFog.decrypt(""))

        /**
         * Each getter returns the same companion instance every time, never a new one.
         */
        fun getError11002() = error11002
        fun getError11006() = error11006
        fun getError11008() = error11008
        fun getError11010A() = error11010A
        fun getError11010B() = error11010B
    }
}
