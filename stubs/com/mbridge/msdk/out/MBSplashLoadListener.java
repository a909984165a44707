// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBSplashLoadListener): the answer of a splash load.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadFailed(MBridgeIds ids, String errorMsg, int reqType);

    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
