// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.support.YASPlacement. Only the members this project calls; not the real library.
package com.yahoo.ads.support;

import com.yahoo.ads.CreativeInfo;

public abstract class YASPlacement {
    private CreativeInfo creativeInfo;

    public CreativeInfo getCreativeInfo() {
        return creativeInfo;
    }
}
