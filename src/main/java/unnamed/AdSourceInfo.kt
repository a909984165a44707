package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

import org.json.JSONObject

/**
 * One network source of a placement's reply: its settings, the network id, the ad type and the placements (each
 * a JSON object as text). The reply's keys are hidden strings, so they stay blank.
 */
class AdSourceInfo private constructor(private val json: JSONObject) {

    /**
     * A missing config gives "{}".
     */
    fun getConfigJson(): String = (json.optJSONObject(CONFIG) ?: JSONObject()).toString()

    fun getNetworkId(): String = json.optString(NETWORK)

    fun getAdType(): String = json.optString(AD_TYPE)

    fun getPlacements(): List<String> {
        val array = json.optJSONArray(PLACEMENTS) ?: return emptyList()
        // A non-object entry becomes "{}", so the list keeps the array's length.
        return (0 until array.length()).map { array.optJSONObject(it)?.toString() ?: "{}" }
    }

    override fun toString(): String = json.toString()

    companion object {
        private val CONFIG = StringFog.decrypt("")
        private val NETWORK = StringFog.decrypt("")
        private val AD_TYPE = StringFog.decrypt("")
        private val PLACEMENTS = StringFog.decrypt("")

        // Throws JSONException on text that is not a JSON object.
        fun parse(text: String): AdSourceInfo = AdSourceInfo(JSONObject(text))
    }
}
