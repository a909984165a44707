package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

// A script function read from config: its name and its definition. The definition's keys are hidden and the code has
// no parser, so a function's body cannot run here: a call yields an empty result.
public final class Invoker {
    private final String scopeName;
    private final String name;
    private final JSONObject definition;

    /**
     * Arguments are stored as given; the definition object stays shared with the caller.
     */
    public Invoker(String scopeName, String name, JSONObject definition) {
        this.scopeName = scopeName;
        this.name = name;
        this.definition = definition;
    }

    public final String getName() {
        return this.name;
    }

    public final Result2 invoke(Context2 context, BridgeCall call, List<Object> args) {
        return new Result2(null);
    }
}
