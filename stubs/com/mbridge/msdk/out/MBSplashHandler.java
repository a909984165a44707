// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBSplashHandler): preLoad() answers through the load listener
// with a splash ad for the handler's placement and unit; show(container) tells the show listener of the impression.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {

    /** The request type reported for a preLoad. */
    public static final int REQ_TYPE_PRELOAD = 1;

    private final MBridgeIds ids;
    private final boolean canSkip;
    private final int countDownSeconds;
    private boolean supportZoomOut;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
        this.canSkip = canSkip;
        this.countDownSeconds = countDownSeconds;
    }

    public void setSupportZoomOut(boolean supportZoomOut) {
        this.supportZoomOut = supportZoomOut;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    /**
     * Succeeds synchronously here; onLoadFailed is never called.
     */
    public void preLoad() {
        ready = true;
        if (loadListener != null) {
            loadListener.onLoadSuccessed(ids, REQ_TYPE_PRELOAD);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores the container; the SDK draws the splash into it.
     */
    public void show(ViewGroup container) {
        ready = false;
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
        }
    }

    public void onDestroy() {
        ready = false;
        loadListener = null;
        showListener = null;
    }
}
