package com.ironsource.adqualitysdk.sdk.bridge;

/** Marks the clients the SDK puts on a web view. */
public interface WebViewHooks {
    /** A chrome client that hands the web view's callbacks on to the client it wraps. */
    interface ChromeHook {
    }
}
