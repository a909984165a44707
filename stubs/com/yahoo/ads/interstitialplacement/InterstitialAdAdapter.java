// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.interstitialplacement.InterstitialAdAdapter. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialplacement;

public interface InterstitialAdAdapter {
    interface InterstitialAdAdapterListener {
    }
}
