/*
 * Collects in one place the string constants that code passes as JSON keys; JsonUtils.toJson
 * writes its four values under the sample keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the event JSON. Their text is not in the code (hidden strings), so they stay blank.
final class JsonKeys {
    /**
     * Because these are static final String fields with literal values, they are compile-time
     * constants copied into every class that uses them, so changing one means recompiling those
     * classes too.
     */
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
    /** Event headers and an event's arguments. */
    static final String ID = "";
    static final String USER_ID = "";
    static final String ARGS = "";
    /** Config settings. */
    static final String ENABLED = "";
    static final String TEST_MODE = "";
    static final String SAMPLING_RATE = "";
    static final String REVENUE_DELAY = "";
    /** The device JSON. */
    static final String BOARD = "";
    static final String HARDWARE = "";
    static final String PRODUCT = "";
    static final String FINGERPRINT = "";
    static final String PACKAGE = "";
    static final String VERSION_NAME = "";
    static final String VERSION_CODE = "";
    static final String INSTALLER = "";
    static final String SCREEN_WIDTH = "";
    static final String SCREEN_HEIGHT = "";
    static final String DENSITY = "";
    static final String NETWORK = "";
    static final String LANGUAGE = "";
    static final String COUNTRY = "";
    static final String PROCESSORS = "";
    static final String FREE_MEMORY = "";
    static final String MAX_MEMORY = "";
    static final String UPTIME = "";
    static final String ADB_ENABLED = "";
    static final String DEVELOPER_OPTIONS = "";
    static final String BATTERY_LEVEL = "";
    static final String CHARGING = "";
    static final String LOW_MEMORY = "";
    /** The time-sample report. */
    static final String SAMPLE_INT_A = "";
    static final String SAMPLE_INT_B = "";
    static final String SAMPLE_LONG_A = "";
    static final String SAMPLE_LONG_B = "";

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private JsonKeys() {
    }
}
