// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialwebadapter;

import com.yahoo.ads.AdContent;

public class InterstitialWebAdapter {
    private AdContent adContent;

    public AdContent getAdContent() {
        return adContent;
    }
}
