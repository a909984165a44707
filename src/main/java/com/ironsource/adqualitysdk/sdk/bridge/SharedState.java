/*
 * Holds the loop index and lock that decodeChars in NumericMultiplier uses across calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int index;
    public static final Object lock = new Object();
}
