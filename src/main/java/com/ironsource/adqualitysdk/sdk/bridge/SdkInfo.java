package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** What the connector start needs to know about the SDK itself. */
final class SdkInfo {

    private SdkInfo() {
    }

    /** The connectors to start. */
    static List<ConfigSource> getStartConfig() {
        // The Registry's live list, so changes made there show up here.
        return Registry.getInstance().getConnectorSource();
    }

    /** The SDK's own connector. */
    static ConfigSource getConfigSource() {
        // A new instance on each call, not the one held in the Registry's list.
        return new SdkSettings();
    }

    /** The app key the host initialised the SDK with. */
    static String getAppKey() {
        return Registry.getInstance().getStateHolder().getLabel();
    }
}
