// Stand-in for the Mintegral SDK (com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler): load() answers
// through the listener with an interstitial for the handler's placement and unit; show() tells the listener of the
// impression.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

public class MBNewInterstitialHandler {

    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds synchronously, never calling onResourceLoadFail; the SDK loads over the
     * network.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        if (listener != null) {
            listener.onAdShow(ids);
        }
    }
}
