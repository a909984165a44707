package com.ironsource.adqualitysdk.sdk;

/** The host's listener for ads the SDK sees shown and closed. */
public interface ISAdQualityAdListener {
    /**
     * Called with the ad's name and type; adClosed takes the same pair.
     */
    void adDisplayed(String name, ISAdQualityAdType adType);

    void adClosed(String name, ISAdQualityAdType adType);
}
