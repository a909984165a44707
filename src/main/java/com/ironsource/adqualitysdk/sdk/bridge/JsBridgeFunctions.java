/*
 * The static helpers convert message text to and from Base64 and URL encoding; the four instance
 * handlers pass bridge events on to a script function taken from the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

// Script functions for messages of the web-view bridge.
public final class JsBridgeFunctions extends ArgReader {

    public static Object encodeMessage(List<Object> args) {
        // Encodes the UTF-8 bytes as Base64 without line breaks, so "hi" gives "aGk=".
        return Base64.encodeToString(getArg(args, 0, String.class).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static Object decodeMessage(List<Object> args) {
        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(getArg(args, 0, String.class), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static Object escapeMessage(List<Object> args) throws UnsupportedEncodingException {
        // Uses form encoding, so a space becomes + and & becomes %26: "a b&c" gives "a+b%26c".
        return URLEncoder.encode(getArg(args, 0, String.class), StandardCharsets.UTF_8.name());
    }

    public static Object unescapeMessage(List<Object> args) throws UnsupportedEncodingException {
        // Reverses escapeMessage; a literal + in the input decodes to a space.
        return URLDecoder.decode(getArg(args, 0, String.class), StandardCharsets.UTF_8.name());
    }

    // The four bridge events hand their arguments to the script function given first: [Invoker, args...].
    public final Object handleOpen(Context2 context, BridgeCall call, List<Object> args) {
        return deliver(context, call, args);
    }

    public final Object handleClose(Context2 context, BridgeCall call, List<Object> args) {
        return deliver(context, call, args);
    }

    public final Object handleMessage(Context2 context, BridgeCall call, List<Object> args) {
        return deliver(context, call, args);
    }

    public final Object handleError(Context2 context, BridgeCall call, List<Object> args) {
        return deliver(context, call, args);
    }

    private static Object deliver(Context2 context, BridgeCall call, List<Object> args) {
        // Calls the Invoker with the same context and call but only the arguments after it, and
        // returns the unwrapped value of its result.
        return getArg(args, 0, Invoker.class).invoke(context, call, argsFrom(args, 1)).getValue();
    }
}
