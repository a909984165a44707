/*
 * Reads install and update timestamps of any package through the PackageManager taken from the
 * context at construction; both getters ask for package info with no flags and turn a failed
 * lookup into zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package facts read through the package manager; 0 when the package is not installed. */
final class DeviceInfo {
    private final PackageManager packageManager;

    DeviceInfo(Context context) {
        this.packageManager = context.getPackageManager();
    }

    long getFirstInstallTime(String packageName) {
        try {
            // Both timestamps are milliseconds since the epoch.
            return packageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    long getLastUpdateTime(String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
