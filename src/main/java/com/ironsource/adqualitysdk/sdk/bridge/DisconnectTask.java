/*
 * Walks the receiver's listener snapshot first and only then marks it disconnected, the reverse of
 * ClearTask's order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisconnectTask extends BaseTask {

    private ReceiverTask receiverTask;

    DisconnectTask(ReceiverTask receiverTask) {
        this.receiverTask = receiverTask;
    }

    @Override
    public final void runTask() {
        this.receiverTask.receiver.drainListeners();
        this.receiverTask.receiver.setConnected(false);
    }
}
