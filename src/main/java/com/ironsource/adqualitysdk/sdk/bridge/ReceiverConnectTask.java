/*
 * Worker task that marks the receiver held by the given ReceiverTask as connected and then
 * notifies that receiver's listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiverConnectTask extends BaseTask {

    private ReceiverTask receiverTask;

    ReceiverConnectTask(ReceiverTask receiverTask) {
        this.receiverTask = receiverTask;
    }

    @Override
    public final void runTask() {
        this.receiverTask.receiver.setConnected(true);
        this.receiverTask.receiver.notifyListeners();
    }
}
