// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd): loadAd answers through its listener with
// an ad made from the request; show() tells the ad's interaction listener.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGAppOpenAd extends PAGBaseAd<PAGAppOpenAdInteractionListener> {

    private PAGAppOpenAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        listener.onAdLoaded(new PAGAppOpenAd(placementId));
    }

    public void show(Activity activity) {
        // Only reports shown; Pangle also displays the ad.
        PAGAppOpenAdInteractionListener listener = getListener();
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
