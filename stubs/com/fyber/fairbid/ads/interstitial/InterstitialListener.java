// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.interstitial.InterstitialListener. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
