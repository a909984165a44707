package unnamed

/** A placement's listener (also called AdEventSink2); extra is the source the event comes from. */
interface AdListener2 {
    fun onAdRequest(adInfo: AdInfo2, extra: String)

    fun onAdLoaded(adInfo: AdInfo2, extra: String)

    /**
     * error carries the failure; extra still names the source, as in every event.
     */
    fun onAdLoadFailed(adInfo: AdInfo2, error: AdError3, extra: String)

    fun onAdShown(adInfo: AdInfo2, extra: String)

    fun onAdClosed(adInfo: AdInfo2, extra: String)

    fun onAdError(adInfo: AdInfo2, error: AdError3, extra: String)
}
