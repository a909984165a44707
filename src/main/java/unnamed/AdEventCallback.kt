package unnamed

/** The bid outcome for the formats other than rewarded (that one is AdDisplayer.notifyResult). */
interface AdEventCallback {

    /**
     * Each gets a loss notice, so the event's other ad is the losing one.
     */
    fun notifyInterstitialLoss(event: AdEvent)

    fun notifySplashLoss(event: AdEvent)

    fun notifyOtherLoss(event: AdEvent)
}
