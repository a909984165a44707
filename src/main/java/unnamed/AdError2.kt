package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

class AdError2(errorCode: Int, msg: String) : AdError4(errorCode, msg) {
    var thirdSdkErrorCode: Int? = null
        private set

    var thirdSdkErrorMsg: String? = null
        private set

    constructor(errorCode: Int, msg: String, thirdSdkErrorCode: Int, thirdSdkErrorMsg: String) : this(errorCode, msg) {
        this.thirdSdkErrorCode = thirdSdkErrorCode
        this.thirdSdkErrorMsg = thirdSdkErrorMsg
    }

    override fun toString(): String {
        return StringFog.decrypt("") +
                this.errorCode +
                StringFog.decrypt("") +
                this.errorMsg +
                StringFog.decrypt("") +
                this.thirdSdkErrorCode +
                StringFog.decrypt("") +
                this.thirdSdkErrorMsg +
                StringFog.decrypt("") +
                "}"
    }

    companion object {
        private val ERROR_10001: AdError2 = AdError2(-10001, StringFog.decrypt(""))

        private val ERROR_10002: AdError2 = AdError2(-10002, StringFog.decrypt(""))

        private val ERROR_10003: AdError2 = AdError2(-10003, StringFog.decrypt(""))

        private val ERROR_10004: AdError2 = AdError2(-10004, StringFog.decrypt(""))

        private val ERROR_10005: AdError2 = AdError2(-10005, StringFog.decrypt(""))

        private val ERROR_10006: AdError2 = AdError2(-10006, StringFog.decrypt(""))

        private val ERROR_10007: AdError2 = AdError2(-10007, StringFog.decrypt(""))

        private val ERROR_10013A: AdError2 = AdError2(-10013, StringFog.decrypt(""))

        private val ERROR_10014: AdError2 = AdError2(-10014, StringFog.decrypt(""))

        private val ERROR_10015A: AdError2 = AdError2(-10015, StringFog.decrypt(""))

        private val ERROR_10013B: AdError2 = AdError2(-10013, StringFog.decrypt(""))

        private val ERROR_10008: AdError2 = AdError2(-10008, StringFog.decrypt(""))

        private val ERROR_10009: AdError2 = AdError2(-10009, StringFog.decrypt(""))

        private val ERROR_10010: AdError2 = AdError2(-10010, StringFog.decrypt(""))

        private val ERROR_10011: AdError2 = AdError2(-10011, StringFog.decrypt(""))

        private val ERROR_10012A: AdError2 = AdError2(-10012, StringFog.decrypt(""))

        private val ERROR_10012B: AdError2 = AdError2(-10012, StringFog.decrypt(""))

        private val ERROR_10015B: AdError2 = AdError2(-10015, StringFog.decrypt(""))

        val error10013B: AdError2
            get() = ERROR_10013B

        val error10014: AdError2
            get() = ERROR_10014

        val error10007: AdError2
            get() = ERROR_10007

        val error10001: AdError2
            get() = ERROR_10001

        val error10013A: AdError2
            get() = ERROR_10013A

        val error10012A: AdError2
            get() = ERROR_10012A

        val error10015A: AdError2
            get() = ERROR_10015A

        val error10012B: AdError2
            get() = ERROR_10012B

        val error10015B: AdError2
            get() = ERROR_10015B

        val error10009: AdError2
            get() = ERROR_10009

        val error10008: AdError2
            get() = ERROR_10008

        val error10011: AdError2
            get() = ERROR_10011

        val error10010: AdError2
            get() = ERROR_10010

        val error10003: AdError2
            get() = ERROR_10003

        val error10006: AdError2
            get() = ERROR_10006

        val error10005: AdError2
            get() = ERROR_10005

        val error10002: AdError2
            get() = ERROR_10002

        val error10004: AdError2
            get() = ERROR_10004

        /** The ad cannot be shown, or the format is not supported by the network. */
        fun getDefaultError(): AdError2 = ERROR_10001

        /** A load refused because the same ad was shown a moment ago. */
        fun getUnknownError(): AdError2 = ERROR_10002

        /** No loaded ad to show. */
        fun adNotReady(): AdError2 = ERROR_10003

        /** A source that did not answer in time. */
        fun timeout(): AdError2 = ERROR_10004
    }
}
