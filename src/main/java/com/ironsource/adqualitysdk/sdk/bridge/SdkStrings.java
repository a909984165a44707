package com.ironsource.adqualitysdk.sdk.bridge;

// Keys a stored event keeps when it is cut down to size. Their text is not in the code (hidden strings): none are listed.
final class SdkStrings {
    /**
     * Empty and not final: no key is kept unless the array is replaced elsewhere.
     */
    static String[] retainedKey = {};

    private SdkStrings() {
    }
}
