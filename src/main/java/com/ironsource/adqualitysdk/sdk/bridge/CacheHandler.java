package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CacheHandler extends Handler {
    private CacheManager owner;

    CacheHandler(CacheManager manager, Looper looper) {
        super(looper);
        this.owner = manager;
    }

    @Override 
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            CacheManager.generateSerialToken(this.owner);
        }
    }
}
