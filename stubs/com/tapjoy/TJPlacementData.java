// Stand-in for the Tapjoy SDK: com.tapjoy.TJPlacementData. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJPlacementData {
    private String httpResponse;

    public String getHttpResponse() {
        return httpResponse;
    }

    private String placementName;

    public String getPlacementName() {
        return placementName;
    }

    private String url;

    public String getUrl() {
        return url;
    }
}
