package unnamed

/** The address placement requests currently go to. */
object AdUrlBuilder {
    /**
     * prefs and slotId do not change the result, so every slot gets the same base address.
     */
    fun buildUrl(prefs: PrefsStore, slotId: String): String = ApiRequester.baseAddress()
}
