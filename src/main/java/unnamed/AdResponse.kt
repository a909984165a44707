/*
 * Models an ad response as a tree of Parcelable objects: AdResponse holds a tag, name, timestamp,
 * extra text and one AdContent2, which in turn holds a title, a count, one Media and a list of
 * Creative entries. Each class writes its fields to a Parcel in a fixed order in writeToParcel and
 * reads them back in that same order in its Parcel constructor. That constructor is reached
 * through the nested Creator exposed as the static CREATOR field. Nested objects travel with
 * writeParcelable and readParcelable, and the Creative list with writeTypedList and
 * createTypedArrayList. Setters fill an instance before it is written, and only a few getters read
 * values back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-arg constructor leaves every field null or 0 until the setters run.
 */
class AdResponse : Parcelable {
    constructor()

    private var adTag: String? = null
    private var name: String? = null
    private var timestamp: Long = 0
    private var content: AdContent2? = null
    private var extra: String? = null

    /**
     * Reads in exactly the order writeToParcel writes: tag, name, timestamp, content, extra.
     * Swapping any two reads shifts every later value into the wrong field or misreads the long.
     */
    constructor(parcel: Parcel) {
        adTag = parcel.readString()
        name = parcel.readString()
        timestamp = parcel.readLong()
        // readParcelable gives back null when null was written, so a response written without
        // content is restored with content still null.
        content = parcel.readParcelable(AdContent2::class.java.classLoader)
        extra = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adTag)
        parcel.writeString(name)
        parcel.writeLong(timestamp)
        // Flags are passed on so the nested AdContent2 is written with the same write flags as its
        // parent.
        parcel.writeParcelable(content, flags)
        parcel.writeString(extra)
    }

    /**
     * 0 declares that no field carries a file descriptor, and the nested classes return the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    class AdContent2 : Parcelable {
        constructor()

        private var title: String? = null
        private var count: Int = 0
        private var media: Media? = null
        private var items: MutableList<Creative?>? = null

        /**
         * Mirrors writeToParcel field by field. createTypedArrayList rebuilds the list through
         * Creative.CREATOR and yields null when a null list was written.
         */
        constructor(parcel: Parcel) {
            title = parcel.readString()
            count = parcel.readInt()
            media = parcel.readParcelable(Media::class.java.classLoader)
            items = parcel.createTypedArrayList(Creative.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(count)
            parcel.writeParcelable(media, flags)
            // writeTypedList writes the size, then each element through its own writeToParcel,
            // with a marker for null entries.
            parcel.writeTypedList<Creative?>(items)
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Holds seven optional text fields for one creative, all carried as strings, rating
         * included.
         */
        class Creative : Parcelable {
            constructor()

            private var headline: String? = null
            private var body: String? = null
            private var button: String? = null
            private var link: String? = null
            private var icon: String? = null
            private var brand: String? = null
            private var rating: String? = null

            /**
             * Reads the seven strings in the order writeToParcel writes them: headline, body,
             * button, link, icon, brand, rating.
             */
            constructor(parcel: Parcel) {
                headline = parcel.readString()
                body = parcel.readString()
                button = parcel.readString()
                link = parcel.readString()
                icon = parcel.readString()
                brand = parcel.readString()
                rating = parcel.readString()
            }

            fun setHeadline(headline: String?) {
                this.headline = headline
            }

            fun setBody(body: String?) {
                this.body = body
            }


            fun getBrand(): String? {
                return brand
            }

            fun setBrand(brand: String?) {
                this.brand = brand
            }

            fun setRating(rating: String?) {
                this.rating = rating
            }

            fun getLink(): String? {
                return link
            }

            fun setLink(link: String?) {
                this.link = link
            }

            fun setIcon(icon: String?) {
                this.icon = icon
            }

            fun setButton(button: String?) {
                this.button = button
            }

            override fun writeToParcel(parcel: Parcel, i: Int) {
                parcel.writeString(headline)
                parcel.writeString(body)
                parcel.writeString(button)
                parcel.writeString(link)
                parcel.writeString(icon)
                parcel.writeString(brand)
                parcel.writeString(rating)
            }


            /**
             * Used by createTypedArrayList through CREATOR. newArray returns an array of the
             * requested size filled with nulls, so newArray(3) gives [null, null, null].
             */
            class CreativeCreator : Parcelable.Creator<Creative?> {
                override fun createFromParcel(parcel: Parcel): Creative? {
                    return Creative(parcel)
                }

                override fun newArray(i: Int): Array<Creative?> {
                    return arrayOfNulls<Creative>(i)
                }
            }

            override fun describeContents(): Int {
                return 0;
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Creative?> = CreativeCreator()
            }
        }

        class Media : Parcelable {
            constructor()

            private var type: String? = null
            private var url: String? = null
            private var cover: String? = null
            private var poster: String? = null
            private var duration: String? = null

            /**
             * url is read before type, following writeToParcel rather than the order the fields
             * are declared in. These two methods must always change together.
             */
            constructor(parcel: Parcel) {
                url = parcel.readString()
                type = parcel.readString()
                cover = parcel.readString()
                poster = parcel.readString()
                duration = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, i: Int) {
                parcel.writeString(url)
                parcel.writeString(type)
                parcel.writeString(cover)
                parcel.writeString(poster)
                parcel.writeString(duration)
            }

            fun setType(type: String?) {
                this.type = type
            }

            fun setUrl(url: String?) {
                this.url = url
            }

            fun setCover(cover: String?) {
                this.cover = cover
            }

            fun setPoster(poster: String?) {
                this.poster = poster
            }

            fun setDuration(duration: String?) {
                this.duration = duration
            }

            class MediaCreator : Parcelable.Creator<Media?> {
                override fun createFromParcel(parcel: Parcel): Media? {
                    return Media(parcel)
                }

                override fun newArray(i: Int): Array<Media?> {
                    return arrayOfNulls<Media>(i)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            fun getCover(): String? {
                return cover
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Media?> = MediaCreator()
            }
        }


        /**
         * Stores the list reference as given, so later changes to that list show up in the next
         * write.
         */
        fun setItems(items: MutableList<Creative?>?) {
            this.items = items
        }

        fun setCount(count: Int) {
            this.count = count
        }

        fun getMedia(): Media? {
            return media
        }

        fun setMedia(media: Media?) {
            this.media = media
        }

        fun getCount(): Int {
            return count
        }

        fun setTitle(title: String?) {
            this.title = title
        }


        class AdContentCreator : Parcelable.Creator<AdContent2?> {
            override fun createFromParcel(parcel: Parcel): AdContent2? {
                return AdContent2(parcel)
            }

            override fun newArray(i: Int): Array<AdContent2?> {
                return arrayOfNulls<AdContent2>(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdContent2?> = AdContentCreator()
        }
    }

    /**
     * Unlike the nested creators, createFromParcel here is typed to return a non-null AdResponse.
     */
    class AdResponseCreator : Parcelable.Creator<AdResponse> {
        override fun createFromParcel(parcel: Parcel): AdResponse {
            return AdResponse(parcel)
        }

        override fun newArray(i: Int): Array<AdResponse?> {
            return arrayOfNulls<AdResponse>(i)
        }
    }

    fun setAdTag(adTag: String?) {
        this.adTag = adTag
    }

    fun getContent(): AdContent2? {
        return content
    }

    fun setExtra(extra: String?) {
        this.extra = extra
    }


    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setContent(content: AdContent2?) {
        this.content = content
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdResponse> = AdResponseCreator()
    }
}
