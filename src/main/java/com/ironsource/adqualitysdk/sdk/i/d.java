/*
 * Holds a lock object plus static int and char fields.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class d {
    public static final Object ﾇ = new Object();
    public static int ﻛ;
    public static char ｋ;
    public static int ﻐ;
}
