/*
 * Builds call parameters for a connection from the context, app key and bridge. It then hands them
 * to the dispatcher with the user id, session id, config source and callback, so the connect flow
 * runs with its boolean flag set to true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ConnectTask extends BaseTask {
    private Runnable callback;
    private ConfigSource source;
    private String appKey;
    private CallbackDispatcher owner;
    private String sessionId;
    private String userId;
    private Context context;
    private BridgeBase bridge;

    ConnectTask(CallbackDispatcher owner, Context ctx, String appKey, BridgeBase bridge, String userId, String sessionId, ConfigSource source, Runnable callback) {
        this.owner = owner;
        this.context = ctx;
        this.appKey = appKey;
        this.bridge = bridge;
        this.userId = userId;
        this.sessionId = sessionId;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void runTask() {
        // The parameters built here feed straight into the next call, so this step has to run
        // first.
        CallParams params = CallbackDispatcher.access$32300(this.owner, this.context, this.appKey, this.bridge);
        CallbackDispatcher.access$31100(this.owner, this.context, this.userId, this.sessionId, this.source, params, true, this.bridge, this.callback);
    }
}
