// Stand-in for the DT FairBid SDK: com.fyber.fairbid.sdk.placements.Placement. Only the members this project calls; not the real library.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

public class Placement {
    private Constants.AdType adType;

    public Constants.AdType getAdType() {
        return adType;
    }

    private String name;

    public String getName() {
        return name;
    }
}
