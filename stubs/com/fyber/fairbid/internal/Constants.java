// Stand-in for the DT FairBid SDK: com.fyber.fairbid.internal.Constants. Only the members this project calls; not the real library.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

public class Constants {
    public enum AdType {
        UNKNOWN,
        BANNER,
        INTERSTITIAL,
        REWARDED;

        private PlacementType placementType;

        public PlacementType getPlacementType() {
            return placementType;
        }
    }
}
