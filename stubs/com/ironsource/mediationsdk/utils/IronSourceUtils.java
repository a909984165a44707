// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.utils.IronSourceUtils. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    private static String sdkVersion;

    /**
     * Always null here, unlike LevelPlay's version string.
     */
    public static String getSDKVersion() {
        return sdkVersion;
    }
}
