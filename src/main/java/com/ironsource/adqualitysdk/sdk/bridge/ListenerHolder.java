/*
 * Stores the listener passed at construction and returns it unchanged through MapWrapper's final
 * getListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ListenerHolder<T> implements MapWrapper<T> {
    private T listener;

    public ListenerHolder(T listener) {
        this.listener = listener;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.MapWrapper
    public final T getListener() {
        return this.listener;
    }
}
