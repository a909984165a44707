package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of an ad event's extras. Their text is not in the code (hidden strings), so they stay blank.
final class Defs {
    /**
     * Compile-time constants: callers inline these values, so a change takes effect only after
     * they are recompiled.
     */
    static final String PLACEMENT_ID_KEY = "";
    static final String IMPRESSION_URL_KEY = "";
    static final String TRACKING_URL_KEY = "";
    static final String URLS_KEY = "";
    static final String SESSION_ID_KEY = "";
    static final String EXTRA_KEY = "";

    private Defs() {
    }
}
