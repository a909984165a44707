/*
 * Holds a shared lock object and five public static int fields; it contains no logic.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class XorState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static int keyValue;
    public static int multiplier;
    public static int seed;
}
