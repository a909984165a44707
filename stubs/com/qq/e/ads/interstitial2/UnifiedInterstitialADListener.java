// Stand-in for the Tencent GDT ads SDK: com.qq.e.ads.interstitial2.UnifiedInterstitialADListener. Only the members this project calls; not the real library.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
