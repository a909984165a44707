// Stand-in for Meta Audience Network: com.facebook.ads.NativeAdView. Only the members this project calls; not the real library.
package com.facebook.ads;

public class NativeAdView {
}
