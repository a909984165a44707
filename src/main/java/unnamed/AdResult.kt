package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

import java.util.TreeMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AdResult(
    private val placementId: String,
    val adUnitName: String,
    val category: String,
    val label: String,
    val sourceName: String,
    val priority: Int,
    val adName: String,
    val adCode: String,
    private val sceneId: String,
    val extraInfo: String,
    val extraData: String,
    val items: List<Map<String, String>>,
    // 请求配置
    val requestConfig: AdRequestConfig
) {
    override fun toString(): String {
        return StringFog.decrypt("") + placementId +
                StringFog.decrypt("") + adUnitName +
                StringFog.decrypt("") + category +
                StringFog.decrypt("") + sourceName +
                StringFog.decrypt("") + label +
                StringFog.decrypt("") + priority + StringFog.decrypt("") + adName +
                StringFog.decrypt("") + adCode + StringFog.decrypt("") + sceneId +
                StringFog.decrypt("") + extraInfo +
                StringFog.decrypt("") + extraData +
            StringFog.decrypt("") + items +
            StringFog.decrypt("") + requestConfig +
            "}"
    }

    /**
     * 获取请求配置。
     */
    fun getRequestConfigRef(): AdRequestConfig {
        return requestConfig
    }

    /**
     * 请求配置。
     */
    class AdRequestConfig(
        /**
         * Bigo AppId。
         */
        private val bigoAppId:String? = null,

        /**
         * 最大请求次数。
         */
        val reqMaxT: Int? = null,

        val reqCdT: Int? = null,

        val reqAutoT: Int? = null,

        val reqAfterCls: Int? = null,

        /**
         * 并发请求数。
         */
        val conReqC: Int? = null,

        val fnMaxC: Int? = null,
        val fnRecentC: Int? = null,
        /**
         * 点击率。
         */
        val fnClickR: Int? = null,
        val fnReqCdT: Int? = null,

        /**
         * 最大请求数。
         */
        val admMaxC: Int? = null,
        val admReqCdT: Int? = null,

        val nofnNoadm: String? = "",
        val fnNoadm: String? = "",
        val nofnAdm: String? = "",

        /**
         * 请求并行数。
         */
        val requestParallel: Int = 0,

        /**
         * 开屏区域。
         */
        val appopenRegion: Int = 0,

        /**
         * Bigo 域名规则。
         */
        val bigoHostRules: String = ""
    ) {
        override fun toString(): String {
            var bigoHostRulesString: String
            try {
                bigoHostRulesString = JSONArray(bigoHostRules).toString()
            } catch (e: java.lang.Exception) {
                try {
                    bigoHostRulesString = JSONObject(bigoHostRules).toString()
                } catch (e1: java.lang.Exception) {
                    bigoHostRulesString = "\"$bigoHostRules\""
                }
            }
            return StringFog.decrypt("") + bigoAppId +
                StringFog.decrypt("") + reqMaxT + StringFog.decrypt("") + reqCdT +
                StringFog.decrypt("") + reqAutoT + StringFog.decrypt("") + reqAfterCls + StringFog.decrypt("") + conReqC +
                StringFog.decrypt("") + fnMaxC + StringFog.decrypt("") + fnRecentC + StringFog.decrypt("") + fnClickR +
                StringFog.decrypt("") + fnReqCdT +
                StringFog.decrypt("") + admMaxC + StringFog.decrypt("") + admReqCdT +
                StringFog.decrypt("") + nofnNoadm +
                StringFog.decrypt("") + fnNoadm +
                StringFog.decrypt("") + nofnAdm +
                StringFog.decrypt("") + requestParallel +
                StringFog.decrypt("") + appopenRegion +
                StringFog.decrypt("") + bigoHostRulesString +
                "}"
        }

        /** The open-ad region, 1 unless the server sets it. */
        fun code(): Int = appopenRegion

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequestConfig) return false
            if (bigoAppId != other.bigoAppId) return false
            if (reqMaxT != other.reqMaxT) return false
            if (reqCdT != other.reqCdT) return false
            if (reqAutoT != other.reqAutoT) return false
            if (reqAfterCls != other.reqAfterCls) return false
            if (conReqC != other.conReqC) return false
            if (fnMaxC != other.fnMaxC) return false
            if (fnRecentC != other.fnRecentC) return false
            if (fnClickR != other.fnClickR) return false
            if (fnReqCdT != other.fnReqCdT) return false
            if (admMaxC != other.admMaxC) return false
            if (admReqCdT != other.admReqCdT) return false
            if (nofnNoadm != other.nofnNoadm) return false
            if (fnNoadm != other.fnNoadm) return false
            if (nofnAdm != other.nofnAdm) return false
            if (requestParallel != other.requestParallel) return false
            if (appopenRegion != other.appopenRegion) return false
            if (bigoHostRules != other.bigoHostRules) return false
            return true
        }

        override fun hashCode(): Int {
            var result = bigoAppId?.hashCode() ?: 0
            result = 31 * result + (reqMaxT?.hashCode() ?: 0)
            result = 31 * result + (reqCdT?.hashCode() ?: 0)
            result = 31 * result + (reqAutoT?.hashCode() ?: 0)
            result = 31 * result + (reqAfterCls?.hashCode() ?: 0)
            result = 31 * result + (conReqC?.hashCode() ?: 0)
            result = 31 * result + (fnMaxC?.hashCode() ?: 0)
            result = 31 * result + (fnRecentC?.hashCode() ?: 0)
            result = 31 * result + (fnClickR?.hashCode() ?: 0)
            result = 31 * result + (fnReqCdT?.hashCode() ?: 0)
            result = 31 * result + (admMaxC?.hashCode() ?: 0)
            result = 31 * result + (admReqCdT?.hashCode() ?: 0)
            result = 31 * result + (nofnNoadm?.hashCode() ?: 0)
            result = 31 * result + (fnNoadm?.hashCode() ?: 0)
            result = 31 * result + (nofnAdm?.hashCode() ?: 0)
            result = 31 * result + requestParallel
            result = 31 * result + appopenRegion
            result = 31 * result + bigoHostRules.hashCode()
            return result
        }

        companion object AdRequestConfigParser {
            private val debugKey = StringFog.decrypt("")

            @kotlin.jvm.JvmStatic
            fun parse(json: JSONObject): AdRequestConfig {
                if (json.has(debugKey)) {
                    if (json.optInt(debugKey) == 1) {
                        AdDebugSettings.setDebugMode(true);
                    } else {
                        AdDebugSettings.setDebugMode(false);
                    }
                }

                val bigoAppId = json.optString(StringFog.decrypt(""), "")
                // 广告请求
                val reqMaxT = json.optInt(StringFog.decrypt(""), 999)
                val reqCdT = json.optInt(StringFog.decrypt(""), 0)
                val reqAutoT = json.optInt(StringFog.decrypt(""), 0)
                val reqAfterCls = json.optInt(StringFog.decrypt(""), 0)
                val conReqC = json.optInt(StringFog.decrypt(""), 1)
                val fnMaxC = json.optInt(StringFog.decrypt(""), 80)
                val fnRecentC = json.optInt(StringFog.decrypt(""), 10)
                val fnClickR = json.optInt(StringFog.decrypt(""), 30)
                val fnReqCdT = json.optInt(StringFog.decrypt(""), 5)
                val admMaxC = json.optInt(StringFog.decrypt(""), 10)
                val admReqCdT = json.optInt(StringFog.decrypt(""), 300)

                val nofnNoadm = json.optString(StringFog.decrypt(""), "")
                val fnNoadm = json.optString(StringFog.decrypt(""), "")
                val nofnAdm = json.optString(StringFog.decrypt(""), "")
                // 请求并行策略
                val requestParallel = json.optInt(StringFog.decrypt(""), 0)
                // Region
                val appopenRegion = json.optInt(StringFog.decrypt(""), 1)
                val bigoHostRules = json.optString(StringFog.decrypt(""), "")

                return AdRequestConfig(
                    bigoAppId,
                    reqMaxT,
                    reqCdT,
                    reqAutoT,
                    reqAfterCls,
                    conReqC,
                    fnMaxC,
                    fnRecentC,
                    fnClickR,
                    fnReqCdT,
                    admMaxC,
                    admReqCdT,
                    nofnNoadm,
                    fnNoadm,
                    nofnAdm,
                    requestParallel,
                    appopenRegion,
                    bigoHostRules
                )
            }
        }
    }

    companion object AdSettingsParser {
        @kotlin.jvm.JvmStatic
        @Throws(JSONException::class)
        fun parse(json: JSONObject): AdResult {
            val placementDetail = json.optJSONObject(StringFog.decrypt(""))
            val placementId = json.optString(StringFog.decrypt(""), "")
            val adUnitName = json.optString(StringFog.decrypt(""), "")
            val category = json.optString(StringFog.decrypt(""), "")
            val label = placementDetail?.optString(StringFog.decrypt("")) ?: ""
            val sourceName = placementDetail?.optString(StringFog.decrypt("")) ?: ""
            val priority = json.optInt(StringFog.decrypt(""), -1)
            val adName = json.optString(StringFog.decrypt(""), "")
            val adCode = json.optString(StringFog.decrypt(""), "")
            val sceneId = json.optString(StringFog.decrypt(""), "")
            val extraInfo = json.optString(StringFog.decrypt(""), "")
            val extraData = json.optString(StringFog.decrypt(""), "")
            val items = parseItems(json.optJSONArray(StringFog.decrypt("")))
            val requestConfig = AdRequestConfig.parse(json.getJSONObject(StringFog.decrypt("")))
            return AdResult(placementId, adUnitName, category, label, sourceName, priority, adName, adCode, sceneId, extraInfo, extraData, items, requestConfig)
        }
        @kotlin.jvm.JvmStatic
        private fun parseItems(array: JSONArray?): List<Map<String, String>> {
            val list: MutableList<Map<String, String>> = ArrayList()
            val length = array?.length() ?: 0
            for (i in 0 until length) {
                val map: MutableMap<String, String> = TreeMap()
                val adSource = array?.optJSONObject(i)
                if (adSource != null) {
                    val sourceNameIterator = adSource.keys()
                    if (sourceNameIterator != null) {
                        while (sourceNameIterator.hasNext()) {
                            val sourceName = sourceNameIterator.next()
                            val cfg = adSource.getJSONObject(sourceName)
                            map[sourceName] = cfg.toString()
                        }
                    }
                }
                list.add(map)
            }
            return list
        }
    }
}
