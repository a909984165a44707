package com.ironsource.adqualitysdk.sdk.bridge;

// An object standing in for an original one (a listener or a map) and handing it back.
public interface MapWrapper<T> {
    /**
     * Returns the original object, not the wrapper.
     */
    T getListener();
}
