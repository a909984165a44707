package okhttp3.internal.connection

/** The string helper of the app's second module: the literals it is given stay as they are; decrypt hands its argument back unchanged. */
object StringFog {
    /**
     * JvmStatic lets Java call StringFog.decrypt directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun decrypt(value: String): String = value
}
