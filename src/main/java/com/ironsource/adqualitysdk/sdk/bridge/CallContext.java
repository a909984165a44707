/*
 * Receives a named event and its argument list from a command.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CallContext {
    void onEvent(String event, List<Object> list);
}
