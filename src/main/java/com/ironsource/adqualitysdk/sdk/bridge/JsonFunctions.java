/*
 * Static bridge functions that read positional arguments through ArgReader's getArg. They store a
 * JSONObject config on a BridgeCall or return it, or pass JSON objects to JsonUtils to be prepared
 * or merged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends ArgReader {

    public static Object applyConfig(BridgeCall call, List<Object> args) {
        call.setConfig(getArg(args, 0, JSONObject.class));
        return null;
    }

    public static JSONObject prepareJson(List<Object> args) {
        // The optional boolean second argument is read only when the list has more than one
        // element, and it defaults to true otherwise.
        return JsonUtils.prepare(
                getArg(args, 0, JSONObject.class),
                args.size() > 1 ? getArg(args, 1, Boolean.class) : true);
    }

    public static JSONObject getConfig(BridgeCall call) {
        return call.getConfig();
    }

    public static Object mergeJson(List<Object> args) {
        // Returns null rather than a merged object, and the flag defaults to true when fewer than
        // three arguments are given.
        JsonUtils.merge(
                getArg(args, 0, JSONObject.class),
                getArg(args, 1, JSONObject.class),
                args.size() > 2 ? getArg(args, 2, Boolean.class) : true);
        return null;
    }
}
