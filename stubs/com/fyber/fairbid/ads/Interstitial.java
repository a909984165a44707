// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.Interstitial. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {
    private static InterstitialListener interstitialListener;

    /**
     * Kept but never called here.
     */
    public static void setInterstitialListener(InterstitialListener value) {
        interstitialListener = value;
    }
}
