/*
 * Declares callbacks for an ad's lifecycle: display and click receive a MaxAd, the other events a
 * Bundle, and the two banner failures also an AdError2.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.applovin.mediation.MaxAd

interface AdLifecycleListener {

    fun onAdDisplayed(ad: MaxAd)

    fun onAdClicked(ad: MaxAd)

    fun onAdCreated(event: Bundle)

    fun onAdViewBound(view: View, adLoadEvent: Bundle)

    fun onAdInitialized(adLoadEvent: Bundle)

    fun onAdDestroyed(adLoadEvent: Bundle)

    fun onBannerShowFailed(event: Bundle, error: AdError2)

    fun onBannerLoadFailed(event: Bundle, error: AdError2)
}
