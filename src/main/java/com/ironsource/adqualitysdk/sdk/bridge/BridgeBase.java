package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// A network bridge: script-callable functions on one ad network's SDK objects, found by name in the table the subclass builds.
public abstract class BridgeBase implements CommandHandler {

    // One script-callable function of a bridge.
    public interface Handler2 {
        Object handle(List<Object> args, CallContext ctx);
    }

    private final String name;
    private Map<String, Handler2> handlers;

    public BridgeBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // name -> function table of this bridge
    abstract Map<String, Handler2> createHandlers();

    // key -> the network SDK's class, null for an unknown key
    abstract Class resolveClass(String key);

    // version of the network SDK
    abstract String getSdkVersion();

    // The network's SDK is present when its version can be read.
    public boolean isValid() {
        try {
            // Any throw, such as a network class that is not present, counts as absent.
            return getSdkVersion() != null;
        } catch (Throwable e) {
            return false;
        }
    }

    // Drops the function table, so the next call builds it anew.
    public void flush() {
        synchronized (this) {
            handlers = null;
        }
    }

    // Reports a call seen on an SDK object back to the script: the source object first, then the call's arguments.
    void reportCall(Object source, CallContext ctx, String event, Object... args) {
        // Without a context the call is dropped.
        if (ctx != null) {
            List<Object> list = new ArrayList<>();
            list.add(source);
            list.addAll(Arrays.asList(args));
            ctx.onEvent(event, list);
        }
    }

    @Override
    public Object invoke(String name, List<Object> args, CallContext ctx) {
        Map<String, Handler2> table;
        synchronized (this) {
            // Built lazily under the lock; after a flush, the next call rebuilds the table.
            if (handlers == null) {
                handlers = createHandlers();
            }
            table = handlers;
        }
        // The lookup and the call run outside the lock, on the table read inside it; an unknown
        // name gives null.
        Handler2 handler = table.get(name);
        return handler != null ? handler.handle(args, ctx) : null;
    }
}
