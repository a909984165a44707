// Stand-in for the Tencent GDT ads SDK (an ad View): com.qq.e.ads.banner2.UnifiedBannerView. Only the members this project calls; not the real library.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
