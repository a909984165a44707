/*
 * Holds a shared lock and static scratch fields for a character-decoding pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static final Object lock = new Object();
    public static char current;
    public static int index;
    public static int row;
    public static int position;
    public static int length;
}
