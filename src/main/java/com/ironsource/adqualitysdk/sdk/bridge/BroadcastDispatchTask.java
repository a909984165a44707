/*
 * Carries one received broadcast to the task executor, so the handler's invoker runs off the
 * receiving thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class BroadcastDispatchTask extends BaseTask {

    private BroadcastHandler handler;
    private Context context;
    private Intent intent;

    BroadcastDispatchTask(BroadcastHandler handler, Context context, Intent intent) {
        this.handler = handler;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void runTask() {
        // The argument list is built when the task runs: the handler, the context and the intent,
        // followed by the handler's bound arguments.
        handler.invoker.invoke(handler.hostContext, handler.bridgeCall,
                WebViewBridgeFunctions.buildArgList(handler.args, new Object[]{handler, context, intent}));
    }
}
