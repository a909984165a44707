// Stand-in for the Amazon Publisher Services SDK (an ad View): com.amazon.device.ads.DTBAdView. Only the members this project calls; not the real library.
package com.amazon.device.ads;

public class DTBAdView {
}
