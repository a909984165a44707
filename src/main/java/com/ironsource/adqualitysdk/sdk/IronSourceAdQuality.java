package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.Registry;

/** The SDK's public entry: the host initialises it once, from its Application or an Activity. */
public final class IronSourceAdQuality {
    /** This build's version; the product's own value is not in the code. */
    private static final String SDK_VERSION = "1.0";
    /**
     * Created eagerly, so getInstance needs no locking and always returns the same object.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK off the main thread; the result reaches the config's init listener on the main thread. */
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        // Every call passes straight to the Registry singleton; this class keeps no state of its
        // own.
        Registry.getInstance().initialize(context, appKey, config);
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        Registry.getInstance().setAdListener(listener);
    }

    public void sendSegment(ISAdQualitySegment segment) {
        Registry.getInstance().sendSegment(segment);
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        Registry.getInstance().reportRevenue(revenue);
    }
}
