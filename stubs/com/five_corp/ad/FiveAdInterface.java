// Stand-in for the LINE FIVE ads SDK: com.five_corp.ad.FiveAdInterface. Only the members this project calls; not the real library.
package com.five_corp.ad;

public interface FiveAdInterface {
    CreativeType getCreativeType();
    FiveAdListener getListener();
    void setListener(FiveAdListener listener);
    void setLoadListener(FiveAdLoadListener listener);
    String getFiveAdTag();
    void setViewEventListener(FiveAdViewEventListener listener);
    String getAdParameter();
    String getSlotId();
}
