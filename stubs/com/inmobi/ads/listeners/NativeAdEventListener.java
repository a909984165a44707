// Stand-in for the InMobi ads SDK: com.inmobi.ads.listeners.NativeAdEventListener. Only the members this project calls; not the real library.
package com.inmobi.ads.listeners;

public abstract class NativeAdEventListener {
}
