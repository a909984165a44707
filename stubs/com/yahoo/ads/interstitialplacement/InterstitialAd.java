// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.interstitialplacement.InterstitialAd. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialplacement;

import com.yahoo.ads.AdSession;

public class InterstitialAd {
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    private AdSession adSession;

    public AdSession getAdSession() {
        return adSession;
    }

    public interface InterstitialAdListener {
    }
}
