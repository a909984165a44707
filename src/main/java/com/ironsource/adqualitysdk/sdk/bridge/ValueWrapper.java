package com.ironsource.adqualitysdk.sdk.bridge;

// Wraps a string literal's value for the module; the second argument is a hidden tag and the value passes unchanged.
public final class ValueWrapper {
    private ValueWrapper() {
    }

    /**
     * Returns value as it is, null included. Tag is never read.
     */
    public static Object wrap(String value, String tag) {
        return value;
    }
}
