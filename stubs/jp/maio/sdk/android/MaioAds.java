// Stand-in for the maio ads SDK: jp.maio.sdk.android.MaioAds. Only the members this project calls; not the real library.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface maioAdsListener;

    public static void setMaioAdsListener(MaioAdsListenerInterface value) {
        maioAdsListener = value;
    }

    private static String sdkVersion;

    /**
     * Always null here; maio returns its SDK version.
     */
    public static String getSdkVersion() {
        return sdkVersion;
    }
}
