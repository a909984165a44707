package com.ironsource.adqualitysdk.sdk.bridge;

/** Told by ConfigManager when the config is there (runAsync) or has changed (addListener). */
interface TimingListener {
    /**
     * Declared to throw, so an implementation need not catch its own checked exceptions.
     */
    void onReady() throws Exception;
}
