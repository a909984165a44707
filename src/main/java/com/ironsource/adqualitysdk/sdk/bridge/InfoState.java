package com.ironsource.adqualitysdk.sdk.bridge;

// A state code the script sets on a payload; written into the payload's JSON as given.
public final class InfoState {
    private final int code;

    private InfoState(int code) {
        this.code = code;
    }

    /**
     * Always a new instance, so two states match only by their getData values.
     */
    public static InfoState fromCode(int code) {
        return new InfoState(code);
    }

    public final Object getData() {
        return this.code;
    }
}
