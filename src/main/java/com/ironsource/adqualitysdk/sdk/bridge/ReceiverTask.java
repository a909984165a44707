/*
 * Worker task that reads one broadcast intent and the live network state, then queues exactly one
 * follow-up task on the worker pool; every follow-up gets this task and acts on its shared
 * receiver.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

// Turns one connectivity broadcast into the connected, disconnected or cleared step of the receiver.
final class ReceiverTask extends BaseTask {
    /**
     * Package-visible so that the follow-up tasks can reach the receiver through this task.
     */
    final ConnectivityReceiver receiver;
    private final Intent intent;
    private final Context context;

    ReceiverTask(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    protected final void runTask() {
        // The broadcast's no-connectivity flag is checked before any live network check. An intent
        // without that extra counts as false, so the decision falls to isNetworkConnected.
        if (this.intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            TaskExecutor.execute(new DisconnectTask(this));
        } else if (ConnectivityReceiver.isNetworkConnected(this.context)) {
            TaskExecutor.execute(new ReceiverConnectTask(this));
        } else {
            TaskExecutor.execute(new ClearTask(this));
        }
    }
}
