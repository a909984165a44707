package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the event JSON. Their text is not in the code (hidden strings), so they stay blank.
final class JsonKeys {
    static final String EVENT_NAME = "";
    static final String TIMESTAMP = "";
    static final String KEY_INTERNAL = "";
    static final String KEY_VISIBLE = "";
    static final String KEY_PAGE_URL = "";
    static final String KEY_PAGE_STATE = "";
    static final String PAGE_STATE_STARTED = "";
    static final String KEY_PAGE_LOAD = "";
    static final String KEY_URL = "";
    static final String KEY_LOAD_TYPE = "";
    static final String KEY_ORIGINAL_URL = "";
    static final String KEY_MAIN_FRAME = "";
    /** The config's script group. */
    static final String SCRIPTS = "";

    private JsonKeys() {
    }
}
