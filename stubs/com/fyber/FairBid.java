// Stand-in for the DT FairBid SDK: com.fyber.FairBid. Only the members this project calls; not the real library.
package com.fyber;

public class FairBid {
    public static class AdsConfig {
        public String appId;

        public String store;
    }
}
