/*
 * One shared instance holding a two-dimensional int table, which is empty until something assigns
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TableHolder {
    public static final TableHolder instance = new TableHolder();
    public int[][] table = new int[0][];
}
