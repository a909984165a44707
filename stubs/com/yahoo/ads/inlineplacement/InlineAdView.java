// Stand-in for the Yahoo Mobile SDK (an ad View): com.yahoo.ads.inlineplacement.InlineAdView. Only the members this project calls; not the real library.
package com.yahoo.ads.inlineplacement;

import com.yahoo.ads.AdSession;

public class InlineAdView {
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    private AdSession adSession;

    public AdSession getAdSession() {
        return adSession;
    }

    public interface InlineAdListener {
    }
}
