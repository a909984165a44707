// Stand-in for the LINE FIVE ads SDK: com.five_corp.ad.FiveAd. Only the members this project calls; not the real library.
package com.five_corp.ad;

public class FiveAd {
    private static FiveAd singleton;

    public static FiveAd getSingleton() {
        return singleton;
    }

    private static String sdkSemanticVersion;

    /**
     * Always null here, unlike FiveAd's real version string.
     */
    public static String getSdkSemanticVersion() {
        return sdkSemanticVersion;
    }
}
