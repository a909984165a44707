// Stand-in for the Bigo Ads SDK (sg.bigo.ads.BigoAdSdk): the SDK's entry point, keeping only whether it was initialised.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {

    public interface InitListener {
        void onInitialized();
    }

    private static boolean initialized;

    private BigoAdSdk() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitialized();
        }
    }

    /** The stand-in carries no SDK version. */
    public static String getSDKVersion() {
        return "";
    }
}
