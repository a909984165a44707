// Stand-in for Meta Audience Network (an ad View): com.facebook.ads.AdView. Only the members this project calls; not the real library.
package com.facebook.ads;

public class AdView {
    private String placementId;

    /**
     * Always null here; Meta returns the ad's placement id.
     */
    public String getPlacementId() {
        return placementId;
    }

    private AdListener adListener;

    public void setAdListener(AdListener value) {
        adListener = value;
    }
}
