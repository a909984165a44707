// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBSplashShowListener): events of a shown splash ad.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onAdClicked(MBridgeIds ids);

    void onAdTick(MBridgeIds ids, long millisUntilFinished);

    void onDismiss(MBridgeIds ids, int type);

    void onShowFailed(MBridgeIds ids, String errorMsg);

    void onShowSuccessed(MBridgeIds ids);

    void onZoomOutPlayFinish(MBridgeIds ids);

    void onZoomOutPlayStart(MBridgeIds ids);
}
