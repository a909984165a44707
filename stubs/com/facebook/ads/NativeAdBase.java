// Stand-in for Meta Audience Network: com.facebook.ads.NativeAdBase. Only the members this project calls; not the real library.
package com.facebook.ads;

public abstract class NativeAdBase {
}
