/*
 * Static helpers for script functions to read typed values from a positional argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Base of the script-callable function classes: typed access to a call's argument list.
public class ArgReader {
    public ArgReader() {
    }

    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // A wrong type throws ClassCastException and a missing index throws
        // IndexOutOfBoundsException; null passes the cast.
        return type.cast(args.get(index));
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        // False for an index past the end or a null entry, since isInstance rejects null.
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static List<Object> argsFrom(List<Object> args, int from) {
        // A start past the end gives an empty list; the result is a copy, detached from args.
        return new ArrayList<>(args.subList(Math.min(from, args.size()), args.size()));
    }

    public static List<Object> getList(List<Object> args, int index) {
        return index < args.size() ? (List<Object>) args.get(index) : null;
    }
}
