package com.ironsource.adqualitysdk.sdk;

/** How much the SDK logs: a level lets through its own messages and the more severe ones. */
public enum ISAdQualityLogLevel {
    /**
     * Declared from least to most verbose; NONE lets nothing through.
     */
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG
}
