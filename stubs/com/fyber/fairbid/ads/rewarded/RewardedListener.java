// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.rewarded.RewardedListener. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
