// Stand-in for the Mintegral SDK (com.mbridge.msdk.MBridgeSDK): the SDK object of MBridgeSDKFactory; init marks it
// initialised and tells the listener.
package com.mbridge.msdk;

import android.app.Application;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    public enum PLUGIN_LOAD_STATUS { INITIAL, COMPLETED }

    private PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public PLUGIN_LOAD_STATUS getStatus() {
        return status;
    }

    /** The configuration that init takes: the app id and key. */
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Application application, SDKInitStatusListener listener) {
        // Always succeeds at once; Mintegral can report onInitFail.
        status = PLUGIN_LOAD_STATUS.COMPLETED;
        if (listener != null) {
            listener.onInitSuccess();
        }
    }
}
