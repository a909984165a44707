/*
 * Holds a lock object plus one int and one char field.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class h {
    public static final Object ﻐ = new Object();
    public static int ﾒ;
    public static char ｋ;
}
