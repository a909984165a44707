/*
 * Three process-wide static ints, with a lock to synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState3 {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
    public static int pos;
}
