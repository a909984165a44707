package com.ironsource.adqualitysdk.sdk;

/** The host's listener for the result of {@link IronSourceAdQuality#initialize}; called on the main thread. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    /**
     * Gets the failure reason and a text message about it.
     */
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
