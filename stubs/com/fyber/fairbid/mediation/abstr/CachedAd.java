// Stand-in for the DT FairBid SDK: com.fyber.fairbid.mediation.abstr.CachedAd. Only the members this project calls; not the real library.
package com.fyber.fairbid.mediation.abstr;

public interface CachedAd {
}
