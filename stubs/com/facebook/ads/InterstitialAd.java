// Stand-in for Meta Audience Network: com.facebook.ads.InterstitialAd. Only the members this project calls; not the real library.
package com.facebook.ads;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public void setAdListener(InterstitialAdListener value) {
        adListener = value;
    }
}
