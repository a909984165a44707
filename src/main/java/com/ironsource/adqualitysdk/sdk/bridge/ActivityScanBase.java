package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Looks through the app's tasks for the activity on top. Each activity found counts as a scan; a different activity
 * than the one found before restarts the count.
 */
public abstract class ActivityScanBase {
    protected final ActivityManager activityManager;
    private final String packageName;
    private final ScanCallback callback;
    private ComponentName lastActivity;

    ActivityScanBase(Context context, ScanCallback scanCallback) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        packageName = context.getPackageName();
        callback = scanCallback;
    }

    public abstract void scan();

    final boolean isMonitoredPackage(String name) {
        return packageName.equals(name);
    }

    final void onActivityFound(ComponentName activity) {
        // A null result counts neither as a scan nor as a change.
        if (activity == null) {
            return;
        }
        // The first activity found also resets, since nothing was found before; onReset always
        // runs before that activity's onScan.
        if (!activity.equals(lastActivity)) {
            lastActivity = activity;
            callback.onReset();
        }
        callback.onScan();
    }
}
