package unnamed

import android.os.Bundle

/** Events of an interstitial ad, each with the ad's data bundle. */
interface InterstitialCallback {

    fun onLoaded(bundle: Bundle)

    /**
     * A failure while loading; onFailed below is for a failure at show time.
     */
    fun onLoadFailed(bundle: Bundle, error: AdError2)

    /** The ad could not be shown. */
    fun onFailed(bundle: Bundle, error: AdError2)

    fun onShown(bundle: Bundle)

    fun onClicked(bundle: Bundle)

    fun onClosed(bundle: Bundle)
}
