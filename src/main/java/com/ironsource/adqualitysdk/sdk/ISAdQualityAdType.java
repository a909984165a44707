package com.ironsource.adqualitysdk.sdk;

/**
 * fromInt reads the ordinal, so reordering or inserting constants changes every code.
 */
public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED;

    /** The constant for an int code (its ordinal here); an unknown code gives UNKNOWN. */
    public static ISAdQualityAdType fromInt(int code) {
        ISAdQualityAdType[] types = values();
        return code >= 0 && code < types.length ? types[code] : UNKNOWN;
    }
}
