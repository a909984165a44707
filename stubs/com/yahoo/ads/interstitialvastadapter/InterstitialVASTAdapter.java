// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialvastadapter;

import com.yahoo.ads.AdContent;

public class InterstitialVASTAdapter {
    private AdContent adContent;

    public AdContent getAdContent() {
        return adContent;
    }
}
