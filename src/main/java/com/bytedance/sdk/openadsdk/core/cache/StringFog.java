package com.bytedance.sdk.openadsdk.core.cache;

/** The app's string helper: the literals it is given stay as they are; decrypt hands its argument back unchanged. */
public final class StringFog {
    private StringFog() {
    }

    /**
     * Returns its argument as it is, null included; no decoding is done.
     */
    public static String decrypt(String value) {
        return value;
    }
}
