// Stand-in for the Pangle SDK (the common part of its full-screen ads): the placement it was loaded for, its media
// extra info (none in a stand-in load), and the listener that show() tells.
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

public abstract class PAGBaseAd<L> {

    private final String placementId;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private L listener;

    protected PAGBaseAd(String placementId) {
        this.placementId = placementId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    protected L getListener() {
        return listener;
    }

    /** Bidding result reported to the network: nothing to do in a stand-in. */
    public void win(Double price) {
    }

    /** Bidding result reported to the network: nothing to do in a stand-in. */
    public void loss(Double price, String reason, String winBidder) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + placementId + "]";
    }
}
