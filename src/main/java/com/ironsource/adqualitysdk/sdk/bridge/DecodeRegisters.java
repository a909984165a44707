/*
 * Static int and char fields shared across the whole process, plus a lock object to synchronize on
 * when several threads use them together.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeRegisters {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static int pointer;
    public static int key;
    public static int keyByte;
    public static char current;
    public static char previous;
    public static char prev;
    public static int counter;
    public static int count;
}
