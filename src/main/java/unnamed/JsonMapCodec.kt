package unnamed

import org.json.JSONObject

/** A flat JSON object as a map of strings, and back. */
object JsonMapCodec {

    object JsonEncoder {
        fun encode(map: Map<*, *>?): String {
            val json = JSONObject()
            // Keys are turned into strings; when two keys give the same string, the last value
            // stays.
            map?.forEach { (k, v) -> json.put(k.toString(), v) }
            return json.toString()
        }

        fun decode(text: String): MutableMap<String, String> {
            // Throws JSONException when the text is not a JSON object.
            val json = JSONObject(text)
            val map = LinkedHashMap<String, String>()
            for (key in json.keys()) {
                // Every value becomes text, and a nested object becomes its JSON text.
                map[key] = json.optString(key)
            }
            return map
        }
    }

    /** The same codec under the name the waterfall parser uses. */
    val MergeOperator = JsonEncoder
}
