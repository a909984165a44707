// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.init.PAGSdk): the SDK's entry point, keeping only
// whether it was initialised.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initSuccess;

    private PAGSdk() {
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        // Always succeeds, whatever the config. The real SDK can report fail.
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    /** The stand-in carries no SDK version. */
    public static String getSDKVersion() {
        return "";
    }
}
