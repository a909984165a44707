package com.ironsource.adqualitysdk.sdk.bridge;

// Told by ConnectivityReceiver when the network comes back.
public interface ConnectivityListener {
    /**
     * No state is passed; the call only says the network returned.
     */
    void onConnectivityChanged();
}
