// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd): loadAd answers through its listener with
// an ad made from the request; show() tells the ad's interaction listener.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGInterstitialAd extends PAGBaseAd<PAGInterstitialAdInteractionListener> {

    private PAGInterstitialAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        // Loads at once and never fails; Pangle loads asynchronously.
        listener.onAdLoaded(new PAGInterstitialAd(placementId));
    }

    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener listener = getListener();
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
