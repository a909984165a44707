// Stand-in for the Mintegral SDK (com.mbridge.msdk.newinterstitial.out.NewInterstitialListener): events of an interstitial.
package com.mbridge.msdk.newinterstitial.out;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface NewInterstitialListener {
    void onAdClicked(MBridgeIds ids);

    void onAdClose(MBridgeIds ids, RewardInfo info);

    void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info);

    void onAdShow(MBridgeIds ids);

    void onEndcardShow(MBridgeIds ids);

    void onLoadCampaignSuccess(MBridgeIds ids);

    void onResourceLoadFail(MBridgeIds ids, String errorMsg);

    void onResourceLoadSuccess(MBridgeIds ids);

    void onShowFail(MBridgeIds ids, String errorMsg);

    void onVideoComplete(MBridgeIds ids);
}
