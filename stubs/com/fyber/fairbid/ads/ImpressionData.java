// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.ImpressionData. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    String getCampaignId();
    String getRenderingSdk();
    String getVariantId();
    String getRenderingSdkVersion();
    String getCreativeId();
    double getNetPayout();
    String getDemandSource();
    String getAdvertiserDomain();
    PlacementType getPlacementType();
}
