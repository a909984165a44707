// Stand-in for the Tencent GDT ads SDK: com.qq.e.ads.interstitial2.UnifiedInterstitialAD. Only the members this project calls; not the real library.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    private Map<String, Object> ext;

    public Map<String, Object> getExt() {
        return ext;
    }
}
