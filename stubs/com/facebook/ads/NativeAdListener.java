// Stand-in for Meta Audience Network: com.facebook.ads.NativeAdListener. Only the members this project calls; not the real library.
package com.facebook.ads;

public interface NativeAdListener {
}
