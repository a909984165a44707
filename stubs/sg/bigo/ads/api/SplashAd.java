// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.SplashAd): a loaded splash ad. showInAdContainer puts the ad's media
// view and its count-down button (the views the app looks up by id) into the container, then tells its listener.
package sg.bigo.ads.api;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.cache.R;

import sg.bigo.ads.ad.interstitial.AdCountDownButton;

public class SplashAd extends Ad<SplashAdInteractionListener> {

    public SplashAd(String slotId, Bid bid) {
        super(slotId, bid);
    }

    public void showInAdContainer(ViewGroup container) {
        MediaView media = new MediaView(container.getContext());
        media.setId(R.id.splash_media);
        container.addView(media);
        AdCountDownButton skip = new AdCountDownButton(container.getContext());
        skip.setId(R.id.splash_btn_skip);
        container.addView(skip);
        // Never calls onAdFinished or onAdSkipped, unlike the SDK, which reports how the splash
        // ended.
        SplashAdInteractionListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
