package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

// Broadcasts an event report inside the app, under the given action.
final class EventSender {
    private EventSender() {
    }

    static void send(Context context, String type, JSONObject report) {
        Intent intent = new Intent(type);
        // Limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        // The action doubles as the extra's key, so receivers read the report under the same name.
        intent.putExtra(type, report.toString());
        context.sendBroadcast(intent);
    }
}
