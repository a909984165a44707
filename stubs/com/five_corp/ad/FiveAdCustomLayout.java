// Stand-in for the LINE FIVE ads SDK: com.five_corp.ad.FiveAdCustomLayout. Only the members this project calls; not the real library.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private String advertiserName;

    public String getAdvertiserName() {
        return advertiserName;
    }
}
