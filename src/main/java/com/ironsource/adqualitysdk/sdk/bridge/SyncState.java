/*
 * Holds a shared lock object and three public static counters that start at zero, with no logic of
 * its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncState {
    public static final Object LOCK = new Object();
    public static int activeCount = 0;
    public static int pendingCount = 0;
    public static int errorCount = 0;
}
