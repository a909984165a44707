// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBRewardVideoHandler): load() answers through the listener with
// a video for the handler's placement and unit; show() tells the listener of the impression.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler {

    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds synchronously; the SDK loads over the network.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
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
