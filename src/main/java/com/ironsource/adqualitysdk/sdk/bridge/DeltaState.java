/*
 * Process-wide static int and char fields, with a lock object for callers that share them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeltaState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static char result;
    public static char previous;
    public static int step;
}
