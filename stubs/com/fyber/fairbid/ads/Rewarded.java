// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.Rewarded. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener rewardedListener;

    /**
     * Kept but never called here.
     */
    public static void setRewardedListener(RewardedListener value) {
        rewardedListener = value;
    }
}
