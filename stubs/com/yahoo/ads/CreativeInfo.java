// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.CreativeInfo. Only the members this project calls; not the real library.
package com.yahoo.ads;

public class CreativeInfo {
    private String creativeId;

    public String getCreativeId() {
        return creativeId;
    }

    private String demandSource;

    public String getDemandSource() {
        return demandSource;
    }
}
