package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectTask extends BaseTask {

    private ReceiverTask receiverTask;

    ConnectTask(ReceiverTask receiverTask) {
        this.receiverTask = receiverTask;
    }

    @Override
    public final void runTask() {
        this.receiverTask.receiver.setConnected(true);
        this.receiverTask.receiver.notifyListeners();
    }
}
