/*
 * Adapts a bridge Invoker into a JsonCallback, keeping the context and BridgeCall it was
 * registered with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class InvokerCallback implements JsonCallback {
    private Invoker invoker;
    private Context2 handler;
    private BridgeCall call;

    InvokerCallback(Invoker invoker, Context2 handler, BridgeCall call) {
        this.invoker = invoker;
        this.handler = handler;
        this.call = call;
    }

    @Override
    public final JSONObject invoke(final String key, final JSONObject data) {
        final List<Object> args = Arrays.asList((Object) key, (Object) data);
        // Key and data are passed as a two-item list, and the invoker's result value must be a
        // JSONObject or the cast throws.
        return (JSONObject) invoker.invoke(handler, call, args).getValue();
    }
}
