/*
 * Runs a named command with arguments, given a CallContext for emitting events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CommandHandler {
     Object invoke(String name, List<Object> args, CallContext ctx);
}
