// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.YASAds. Only the members this project calls; not the real library.
package com.yahoo.ads;

public class YASAds {
    private static String siteId;

    public static String getSiteId() {
        return siteId;
    }

    private static SDKInfo sdkInfo;

    public static SDKInfo getSDKInfo() {
        return sdkInfo;
    }
}
