/*
 * Declares two no-argument hooks, so implementers receive only the signal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ScanCallback {
    void onReset();
    void onScan();
}
