package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Hands a generated event to its listener on the main thread.
final class EventNotifier {
    final AdQualityEvents.EventGeneratedListener listener;

    EventNotifier(AdQualityEvents.EventGeneratedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the listener runs later on the main thread, after work already queued
     * there.
     */
    final void post(JSONObject event) {
        MainThread.post(new NotifyEventTask(this, event));
    }
}
