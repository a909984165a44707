// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.model.Placement. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.model;

public class Placement {
    private String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
