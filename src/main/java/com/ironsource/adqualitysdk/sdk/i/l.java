/*
 * Holds a lock object and one static int field.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class l {
    public static final Object ﻛ = new Object();
    public static int ﾇ;
}
