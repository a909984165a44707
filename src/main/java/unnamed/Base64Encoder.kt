package unnamed

import android.util.Base64

/** Encodes an id as Base64 text (also called IdEncoder). */
object Base64Encoder {
    object EncoderHolder {
        /**
         * NO_WRAP: one line, with no line breaks in the output.
         */
        fun encode(id: String): String = Base64.encodeToString(id.toByteArray(), Base64.NO_WRAP)
    }
}
