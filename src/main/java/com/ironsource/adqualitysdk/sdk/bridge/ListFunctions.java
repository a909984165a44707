/*
 * Higher-order list operations for the bridge. map and filter take a list, an Invoker and optional
 * extra arguments, call the Invoker once per element with that element prepended, and collect the
 * results into a new list. forEach reuses map and drops its result. Failures inside the loop are
 * logged under the call's tag, and the input list is returned unchanged. decode builds log text by
 * XOR under a lock on shared XorState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends ArgReader {

    @SuppressWarnings("unchecked")
    public final Object map(BridgeCall call, List<Object> args) {
        // The list is fetched before the try block, so a failure while reading it is not caught by
        // the logging handler below.
        List<Object> list = (List<Object>)getArg(args, 0, List.class);

        try {
            Invoker invoker = getArg(args, 1, Invoker.class);
            List<Object> subArgs = new ArrayList<>();
            BridgeCall innerCall = call;
            // Index 2 may be a BridgeCall that replaces the caller's call for invocation, with
            // extra arguments starting at index 3. Otherwise extra arguments start at index 2.
            // With only two arguments the Invoker receives just the element.
            if (args.size() > 2) {
                if (!hasArg(args, 2, BridgeCall.class)) {
                    subArgs = argsFrom(args, 2);
                } else {
                    innerCall = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        subArgs = argsFrom(args, 3);
                    }
                }
            }

            List<Object> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Object listItem = list.get(i);
                // The element goes in at position 0 and is removed after the call, so the Invoker
                // always sees the item first. For example, list [a, b] with extras [x] invokes
                // with [a, x] and then [b, x].
                subArgs.add(0, listItem);
                // Each result is unwrapped with getValue, so the new list holds plain values in
                // input order.
                newList.add(invoker.invoke(innerCall.getContext(), innerCall, subArgs).getValue());
                subArgs.remove(0);
            }
            // The input is replaced only after every element succeeds, so an exception midway
            // discards the partial results and returns the original list.
            list = newList;
        } catch (Exception e) {
            ExpressionLogger.log(call.getTag(),
                    decode("", Long.signum(SystemClock.elapsedRealtime()) + 54868).intern(), e);
        }

        return list;
    }

    // Runs map only for its side effects; the mapped list is discarded.
    public final Object forEach(BridgeCall call, List<Object> args) {
        map(call, args);
        return null;
    }

    @SuppressWarnings("unchecked")
    public final Object filter(BridgeCall call, List<Object> args) {
        List<Object> list = (List<Object>)getArg(args, 0, List.class);

        try {
            Invoker invoker = getArg(args, 1, Invoker.class);
            List<Object> subArgs = new ArrayList<>();
            BridgeCall innerCall = call;
            if (args.size() > 2) {
                if (!hasArg(args, 2, BridgeCall.class)) {
                    subArgs = argsFrom(args, 2);
                } else {
                    innerCall = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        subArgs = argsFrom(args, 3);
                    }
                }
            }

            List<Object> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Object listItem = list.get(i);
                subArgs.add(0, listItem);
                // An element is kept only when its invocation yields true through getBoolean, and
                // kept elements stay in their original order.
                if (invoker.invoke(innerCall.getContext(), innerCall, subArgs).getBoolean())
                    newList.add(listItem);
                subArgs.remove(0);
            }
            list = newList;
        } catch (Exception e) {
            ExpressionLogger.log(call.getTag(),
                    decode("", View.resolveSizeAndState(0, 0, 0) + 39019).intern(), e);
        }

        return list;
    }

    // Decryption methods for obfuscated strings
    private static long initialKey = -2425344843437423853L;

    private static String decode(final String encoded, final int key) {
        final char[] input = encoded != null ? encoded.toCharArray() : null;
        // Key and index are shared static XorState fields, so the lock stops concurrent decodes
        // from overwriting each other's state.
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                // Each output char is the input char XORed with key times its index and then with
                // initialKey, with the long result narrowed to its low 16 bits.
                output[XorState.index] = (char) (input[XorState.index] ^ XorState.key * XorState.index ^ initialKey);
                ++XorState.index;
            }
            return new String(output);
        }
    }
}
