package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ConnectTask extends BaseTask {
    private Runnable callback;
    private ConfigSource identity;
    private String appKey;
    private CallbackDispatcher owner;
    private String sessionId;
    private String userId;
    private Context context;
    private BridgeBase config;

    ConnectTask(CallbackDispatcher p, Context ctx, String key, BridgeBase b, String uid, String sid, ConfigSource id, Runnable r) {
        this.owner = p;
        this.context = ctx;
        this.appKey = key;
        this.config = b;
        this.userId = uid;
        this.sessionId = sid;
        this.identity = id;
        this.callback = r;
    }

    @Override
    public void runTask() {
        CallParams p = CallbackDispatcher.access$32300(this.owner, this.context, this.appKey, this.config);
        CallbackDispatcher.access$31100(this.owner, this.context, this.userId, this.sessionId, this.identity, p, true, this.config, this.callback);
    }
}
