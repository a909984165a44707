// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.AdContent. Only the members this project calls; not the real library.
package com.yahoo.ads;

import java.util.Map;

public class AdContent {
    private Map<String, Object> metadata;

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    private String content;

    public String getContent() {
        return content;
    }
}
