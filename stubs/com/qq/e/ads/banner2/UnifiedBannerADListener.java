// Stand-in for the Tencent GDT ads SDK: com.qq.e.ads.banner2.UnifiedBannerADListener. Only the members this project calls; not the real library.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
