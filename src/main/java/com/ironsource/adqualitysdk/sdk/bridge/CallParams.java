package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** One connector's start call: its bridge's function of the bridge's own name, with the context and the app key. */
final class CallParams {
    private final Context context;
    private final String appKey;
    private final BridgeBase bridge;

    CallParams(Context context, String appKey, BridgeBase bridge) {
        this.context = context;
        this.appKey = appKey;
        this.bridge = bridge;
    }

    String getKey() {
        return bridge.getName();
    }

    String getAppKey() {
        return appKey;
    }

    boolean isAvailable() {
        return bridge.isValid();
    }

    void execute() {
        List<Object> args = new ArrayList<>();
        args.add(context);
        args.add(appKey);
        // Calls the bridge's function named after the bridge itself. The arguments are always the
        // context, then the app key, with null as the third argument.
        bridge.invoke(getKey(), args, null);
    }
}
