// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd): loadAd answers through its listener with
// an ad made from the request; show() tells the ad's interaction listener.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGBaseAd;

public class PAGRewardedAd extends PAGBaseAd<PAGRewardedAdInteractionListener> {

    private PAGRewardedAd(String placementId) {
        super(placementId);
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        // Loads at once and never fails; Pangle loads asynchronously.
        listener.onAdLoaded(new PAGRewardedAd(placementId));
    }

    public void show(Activity activity) {
        // Never grants a reward, unlike Pangle after viewing.
        PAGRewardedAdInteractionListener listener = getListener();
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
