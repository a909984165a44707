package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// A script function read from config: its name and its definition. The definition's keys are hidden and no parser
// exists in the code, so a call binds its arguments in a new scope and yields an empty result.
public final class Invoker {
    private final String scopeName;
    private final String name;
    private final JSONObject definition;

    public Invoker(String scopeName, String name, JSONObject definition) {
        this.scopeName = scopeName;
        this.name = name;
        this.definition = definition;
    }

    public final String getName() {
        return this.name;
    }

    public final Result2 invoke(Context2 context, BridgeCall call, List<Object> args) {
        Map<String, Object> bound = new HashMap<>();
        for (int i = 0; i < args.size(); i++) {
            bound.put(String.valueOf(i), args.get(i));
        }
        new Context2(bound, context);
        return new Result2(null);
    }
}
