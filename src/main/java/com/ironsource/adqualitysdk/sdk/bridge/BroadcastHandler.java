/*
 * Broadcast receiver that forwards each delivered intent to a script invoker. It calls the invoker
 * either inline on the receiving thread or by posting a BroadcastDispatchTask to the task
 * executor, and a constructor flag fixes which path it takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastHandler extends BroadcastReceiver {

    private WebViewBridgeFunctions owner;
    private boolean runSynchronously;
    final Context2 hostContext;
    final Invoker invoker;
    final BridgeCall bridgeCall;
    final List args;

    BroadcastHandler(WebViewBridgeFunctions owner, boolean runSynchronously,
                     Invoker invoker, Context2 hostContext,
                     BridgeCall bridgeCall,
                     List args) {
        this.owner = owner;
        this.runSynchronously = runSynchronously;
        this.invoker = invoker;
        this.hostContext = hostContext;
        this.bridgeCall = bridgeCall;
        this.args = args;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (runSynchronously) {
            // The invoker receives this receiver, the context and the intent first, then the bound
            // arguments, so a bound list [x] gives it four entries.
            invoker.invoke(hostContext, bridgeCall,
                    WebViewBridgeFunctions.buildArgList(args, new Object[]{this, context, intent}));
        } else {
            TaskExecutor.execute(new BroadcastDispatchTask(this, context, intent));
        }
    }
}
