/*
 * Name lookup walks from this scope through its parents to the first map that contains the name;
 * resolve reads from that scope, and setVariable writes there or, when no scope has the name, into
 * this scope rather than the outermost one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// One lexical scope of a script: its own variables and the enclosing scope.
public final class Context2 {
    private final Map<String, Object> variables;
    private final Context2 parent;

    public Context2(Context2 parent) {
        this(new HashMap<String, Object>(), parent);
    }

    /**
     * The map is stored as passed, so whoever else holds it sees every change made through this
     * scope.
     */
    public Context2(Map<String, Object> variables, Context2 parent) {
        this.variables = variables;
        this.parent = parent;
    }

    public final void declare(List<String> names) {
        for (String name : names) {
            // A null value still counts for containsKey, so a declared but unset name resolves to
            // null instead of throwing.
            this.variables.put(name, null);
        }
    }

    // Throws when no scope of the chain declares the name.
    public final Object resolve(String name) {
        Context2 scope = find(name);
        if (scope == null) {
            throw new IllegalArgumentException(name);
        }
        return scope.variables.get(name);
    }

    public final void setVariable(String name, Object value) {
        Context2 scope = find(name);
        (scope != null ? scope : this).variables.put(name, value);
    }

    private Context2 find(String name) {
        for (Context2 scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }
}
