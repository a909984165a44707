// Stand-in for the LevelPlay mediation SDK (a View): com.ironsource.mediationsdk.IronSourceBannerLayout. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    private String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
