package com.ironsource.adqualitysdk.sdk.bridge;

// Applied to names and strings read from config and scripts; the code shows no transformation, so values pass unchanged.
public final class ValueDecoder {
    private ValueDecoder() {
    }

    /**
     * Returns its argument as it is, null included.
     */
    public static String decode(String value) {
        return value;
    }
}
