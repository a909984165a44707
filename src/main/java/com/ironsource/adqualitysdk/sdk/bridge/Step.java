/*
 * Abstract step: execute runs against a Context2 and BridgeCall, returning a Result2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Step {
    public abstract Result2 execute(Context2 context, BridgeCall call);
}
