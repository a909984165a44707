/*
 * Process-wide static char and int fields plus a lock object; since every thread sees the same
 * values, a run of reads and writes across fields stays consistent only if callers hold lock
 * around it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState2 {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static char charA;
    public static char charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
