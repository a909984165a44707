package unnamed

/**
 * The bid outcome at show time: the winner (price, loader, bid token) and the other ad (score, tracker, name): the
 * runner-up in the winner's own event, the losing ad in a loss notice. Made with three values, it is one ad's own bid.
 */
class AdEvent(
    val price: Double,
    val loader: AdLoader,
    val token: String,
    val score: Double = price,
    private val tracker: AdLoader? = null,
    val name: String = token
) {
    /** Prices in the pipeline are in US dollars. */
    val currency: String = "USD"

    /** What the show event reports: the winning bid token and the other ad's token. */
    val reason: String get() = token
    /**
     * name defaults to token, so for an event made with three values reason and detail are equal.
     */
    val detail: String get() = name

    fun getTracker(): AdLoader? = tracker

    fun getWinPrice(): Double = price

    /**
     * Always the winner's source, taken through its loader's requestBuilder.
     */
    fun getWinBidder(): String = loader.requestBuilder.sourceName
}
