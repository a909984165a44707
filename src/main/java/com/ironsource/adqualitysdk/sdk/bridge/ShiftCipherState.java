/*
 * Static mutable fields shared across the package, plus a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
}
