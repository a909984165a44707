package unnamed

import kotlin.jvm.JvmStatic

import okhttp3.internal.connection.StringFog

import org.json.JSONObject

object AdResponseParser {
    @JvmStatic
    fun parse(json: JSONObject): AdResponse? {
        val response = AdResponse()
        try {
            response.setAdTag(json.optString(StringFog.decrypt("")))


            val name = json.optString(StringFog.decrypt(""))

            response.setName(name)

            val timestamp = json.optLong(StringFog.decrypt(""))
            response.setTimestamp(timestamp)

            val extra = json.optString(StringFog.decrypt(""))

            response.setExtra(extra!!)
            val contentJson =
                json.optJSONObject(StringFog.decrypt(""))

            if (contentJson != null) {
                val content = AdResponse.AdContent2()
                val mediaJson =
                    contentJson.optJSONObject(StringFog.decrypt(""))

                val media = AdResponse.AdContent2.Media()
                val creatives: MutableList<AdResponse.AdContent2.Creative?> = ArrayList()
                val count = contentJson.optInt(StringFog.decrypt(""))

                content.setCount(count)

                if (mediaJson != null && content.getCount() > 0) {
                    media.setUrl(mediaJson.optString(StringFog.decrypt("")))
                    media.setPoster(mediaJson.optString(StringFog.decrypt("")))
                    media.setCover(mediaJson.optString(StringFog.decrypt("")))
                    media.setDuration(mediaJson.optString(StringFog.decrypt("")))
                    media.setType(mediaJson.optString(StringFog.decrypt("")))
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
                            val creative = AdResponse.AdContent2.Creative()
                            if (itemJson != null) {
                                creative.setRating(itemJson.optString(StringFog.decrypt("")))
                                creative.setBody(itemJson.optString(StringFog.decrypt("")))
                                creative.setHeadline(itemJson.optString(StringFog.decrypt("")))
                                creative.setButton(itemJson.optString(StringFog.decrypt("")))
                                creative.setLink(itemJson.optString(StringFog.decrypt("")))
                                creative.setIcon(itemJson.optString(StringFog.decrypt("")))
                                creative.setBrand(itemJson.optString(StringFog.decrypt("")))
                                creatives.add(creative)

                                Logger.log(
                                    StringFog.decrypt(""),
                                    "${creative.getLink()}:${creative.getBrand()}"
                                )
                            }
                            if (next >= length) {
                                break
                            }
                            i = next
                        }
                    }
                }
                content.setTitle(contentJson.optString(StringFog.decrypt("")))

                content.setItems(creatives)
                content.setMedia(media)
                response.setContent(content)
                return response
            }
        } catch (e: Exception) {
        }
        return null
    }
}
