// Stand-in for the InMobi ads SDK: com.inmobi.sdk.InMobiSdk. Only the members this project calls; not the real library.
package com.inmobi.sdk;

public class InMobiSdk {
    private static String version;

    /**
     * Always null here, unlike InMobi's version string.
     */
    public static String getVersion() {
        return version;
    }
}
