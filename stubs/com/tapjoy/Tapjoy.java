// Stand-in for the Tapjoy SDK: com.tapjoy.Tapjoy. Only the members this project calls; not the real library.
package com.tapjoy;

public class Tapjoy {
    private static String version;

    /**
     * Always null here; Tapjoy returns its SDK version.
     */
    public static String getVersion() {
        return version;
    }
}
