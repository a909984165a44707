// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.managers.status.SDKStatus. Only the members this project calls; not the real library.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static String integrationSDKVersion;

    /**
     * Always null here; the GDT SDK returns its version.
     */
    public static String getIntegrationSDKVersion() {
        return integrationSDKVersion;
    }
}
