/*
 * Process-wide static char and int fields and a locker object; threads that share them need to
 * synchronize on locker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ExampleCrypter2 {
    public static final Object locker = new Object();
    public static int aindex;
    public static char a;
    public static char b;
    public static int row;
    public static int cell;
    public static int brow;
    public static int bcell;
}
