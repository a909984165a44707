package unnamed

import kotlin.jvm.JvmStatic

import okhttp3.internal.connection.StringFog

import org.json.JSONObject

object AdResponseParser {
    @JvmStatic
    fun parse(json: JSONObject): AdResponse? {
        val response = AdResponse()
        try {
            response.adTag = json.optString(StringFog.decrypt(""))


            val name = json.optString(StringFog.decrypt(""))

            response.name = name

            val timestamp = json.optLong(StringFog.decrypt(""))
            response.timestamp = timestamp

            val extra = json.optString(StringFog.decrypt(""))

            response.extra = extra!!
            val contentJson =
                json.optJSONObject(StringFog.decrypt(""))

            if (contentJson != null) {
                val content = AdResponse.AdContent()
                val mediaJson =
                    contentJson.optJSONObject(StringFog.decrypt(""))

                val media = AdResponse.AdContent.Media()
                val creatives: MutableList<AdResponse.AdContent.Creative> = ArrayList()
                val count = contentJson.optInt(StringFog.decrypt(""))

                content.count = count

                if (mediaJson != null && content.count > 0) {
                    media.url = mediaJson.optString(StringFog.decrypt(""))
                    media.poster =
                        mediaJson.optString(StringFog.decrypt(""))
                    media.cover =
                        mediaJson.optString(StringFog.decrypt(""))
                    media.duration =
                        mediaJson.optString(StringFog.decrypt(""))
                    media.type =
                        mediaJson.optString(StringFog.decrypt(""))
                }
                val itemsJson =
                    contentJson.optJSONArray(StringFog.decrypt(""))

                if (itemsJson != null && itemsJson.length() > 0) {
                    Logger.log(StringFog.decrypt(""),

                        StringFog.decrypt(
                        ""
                    )
                    )
                    var i = 0
                    val length = itemsJson.length()
                    if (length > 0) {
                        while (true) {
                            val next = i + 1
                            val itemJson =
                                itemsJson.optJSONObject(i)
                            val creative = AdResponse.AdContent.Creative()
                            if (itemJson != null) {
                                creative.rating =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.body =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.headline =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.button =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.link =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.icon =
                                    itemJson.optString(StringFog.decrypt(""))
                                creative.brand =
                                    itemJson.optString(StringFog.decrypt(""))
                                creatives.add(creative)

                                Logger.log(
                                    StringFog.decrypt(""),
                                    "${creative.link}:${creative.brand}"
                                )
                            }
                            if (next >= length) {
                                break
                            }
                            i = next
                        }
                    }
                }
                content.title = contentJson.optString(StringFog.decrypt(""))

                content.setItems(creatives)
                content.media = media
                response.content = content
                return response
            }
        } catch (e: Exception) {
        }
        return null
    }
}
