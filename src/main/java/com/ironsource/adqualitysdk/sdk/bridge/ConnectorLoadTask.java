/*
 * Keeps the loader, app key, call parameters and enabled flag from construction, and passes them
 * unchanged to ConnectorLoader.load when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Loads one connector into the loader, off the main thread. */
final class ConnectorLoadTask extends BaseTask {
    private final ConnectorLoader loader;
    private final String appKey;
    private final CallParams params;
    private final boolean enabled;

    ConnectorLoadTask(ConnectorLoader loader, String appKey, CallParams params, boolean enabled) {
        this.loader = loader;
        this.appKey = appKey;
        this.params = params;
        this.enabled = enabled;
    }

    @Override
    protected void runTask() {
        loader.load(appKey, params, enabled);
    }
}
