/*
 * Holds a lock object plus static int and char fields; it contains no methods.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class i {
    public static final Object ﮐ = new Object();
    public static int ｋ;
    public static char ﾇ;
    public static char ﻛ;
    public static int ﾒ;
    public static int ﱟ;
    public static int ﻐ;
    public static int ﺙ;
}
