// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.Waterfall. Only the members this project calls; not the real library.
package com.yahoo.ads;

public interface Waterfall {
}
