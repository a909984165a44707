// Stand-in for the LINE FIVE ads SDK: com.five_corp.ad.FiveAdConfig. Only the members this project calls; not the real library.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
