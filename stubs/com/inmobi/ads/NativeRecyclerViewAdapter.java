// Stand-in for the InMobi ads SDK: com.inmobi.ads.NativeRecyclerViewAdapter. Only the members this project calls; not the real library.
package com.inmobi.ads;

public class NativeRecyclerViewAdapter {
}
