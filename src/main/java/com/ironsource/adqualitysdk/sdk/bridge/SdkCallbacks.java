package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** The SDK's callback settings kept by the Registry: the app context, the footer and the key it was set up with. */
final class SdkCallbacks {
    private final Context context;
    private final String footer;
    private final String key;

    /**
     * All three values are fixed at construction and never change.
     */
    SdkCallbacks(Context context, String footer, String key) {
        this.context = context;
        this.footer = footer;
        this.key = key;
    }

    /** Told when the event server switches the SDK off (HTTP 403). */
    interface Callback {
        /**
         * Takes no arguments. The only signal is that it was called.
         */
        void onComplete();
    }
}
