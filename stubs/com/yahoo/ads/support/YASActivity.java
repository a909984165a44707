// Stand-in for the Yahoo Mobile SDK (an Activity): com.yahoo.ads.support.YASActivity. Only the members this project calls; not the real library.
package com.yahoo.ads.support;

public class YASActivity {
    public static class YASActivityConfig {
    }
}
