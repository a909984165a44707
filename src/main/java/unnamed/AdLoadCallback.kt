/*
 * Pairs a Context-taking load with an Activity-taking show for interstitial, splash and banner
 * ads, both of a pair using the same callback type.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/** Loading and showing of the formats other than rewarded (those are in AdDisplayer). */
interface AdLoadCallback {

    fun loadInterstitialAd(request: AdRequest, context: Context, callback: InterstitialCallback)

    fun showInterstitial(request: AdRequest, activity: Activity, callback: InterstitialCallback)

    fun loadSplashAd(request: AdRequest, context: Context, callback: BundleCallback)

    fun showSplashAd(request: AdRequest, activity: Activity, callback: BundleCallback)

    fun loadBanner(request: AdRequest, context: Context, callback: AdLifecycleListener)

    fun showBanner(request: AdRequest, activity: Activity, callback: AdLifecycleListener, container: ViewGroup?)

    /**
     * It takes a bare id rather than an AdRequest, so no format is known here.
     */
    fun destroyAd(unitId: String)
}
