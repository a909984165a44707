/*
 * Broadcast receiver that passes every intent it receives to AppInfo.handleIntent; the context
 * argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent data) {
        AppInfo.handleIntent(data);
    }
}
