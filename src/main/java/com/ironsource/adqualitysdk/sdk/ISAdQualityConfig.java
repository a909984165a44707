/*
 * Immutable bundle of the host's initialization options, set once in the constructor and read back
 * through plain getters; IronSourceAdQuality.initialize passes it on to the Registry.
 */
package com.ironsource.adqualitysdk.sdk;

/** The host's settings for {@link IronSourceAdQuality#initialize}; a null user id leaves the SDK to make one. */
public final class ISAdQualityConfig {
    private final String userId;
    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;
    private final String initializationSource;
    private final ISAdQualityInitListener initListener;

    /**
     * No argument is checked, so a null log level, source or listener is stored and returned as
     * given.
     */
    public ISAdQualityConfig(String userId, boolean testMode, ISAdQualityLogLevel logLevel,
                             String initializationSource, ISAdQualityInitListener initListener) {
        this.userId = userId;
        this.testMode = testMode;
        this.logLevel = logLevel;
        this.initializationSource = initializationSource;
        this.initListener = initListener;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Tests null alone, so any non-null id counts as set and is used as given.
     */
    public boolean isUserIdSet() {
        return userId != null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public ISAdQualityInitListener getInitListener() {
        return initListener;
    }
}
