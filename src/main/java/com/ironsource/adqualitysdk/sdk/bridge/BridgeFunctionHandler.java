package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Calls a built-in script function by name.
public interface BridgeFunctionHandler {
    /**
     * Receives the calling module, the function's name, its arguments and the context.
     */
    Object invoke(BridgeCall call, String name, List<Object> args, Context2 context);
}
