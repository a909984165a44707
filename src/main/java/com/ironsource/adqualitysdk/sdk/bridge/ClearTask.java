/*
 * Marks the receiver held by the given ReceiverTask as disconnected, then walks a snapshot of its
 * listeners without calling them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearTask extends BaseTask {

    private ReceiverTask receiverTask;

    ClearTask(ReceiverTask receiverTask) {
        this.receiverTask = receiverTask;
    }

    @Override
    public final void runTask() {
        this.receiverTask.receiver.setConnected(false);
        this.receiverTask.receiver.drainListeners();
    }
}
