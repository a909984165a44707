package unnamed

import org.json.JSONObject

/**
 * One network source of a placement's reply: its settings, the network id, the ad type and the placements (each
 * a JSON object as text). The reply's keys are hidden strings; these are the names this parser reads.
 */
class AdSourceInfo private constructor(private val json: JSONObject) {

    fun getConfigJson(): String = (json.optJSONObject(CONFIG) ?: JSONObject()).toString()

    fun getNetworkId(): String = json.optString(NETWORK)

    fun getAdType(): String = json.optString(AD_TYPE)

    fun getPlacements(): List<String> {
        val array = json.optJSONArray(PLACEMENTS) ?: return emptyList()
        return (0 until array.length()).map { array.optJSONObject(it)?.toString() ?: "{}" }
    }

    override fun toString(): String = json.toString()

    companion object {
        private const val CONFIG = "config"
        private const val NETWORK = "network"
        private const val AD_TYPE = "type"
        private const val PLACEMENTS = "placements"

        fun parse(text: String): AdSourceInfo = AdSourceInfo(JSONObject(text))
    }
}
