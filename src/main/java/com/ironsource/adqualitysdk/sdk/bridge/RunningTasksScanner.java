/*
 * Applies the same filter as the recent-tasks scanner, but to getRunningTasks(10), so at most ten
 * running tasks are checked. Each task whose base activity is in a monitored package has its top
 * activity passed to onActivityFound.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class RunningTasksScanner extends ActivityScanBase {
    public RunningTasksScanner(Context context, ScanCallback scanCallback) {
        super(context, scanCallback);
    }

    @Override
    public final void scan() {
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);

        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (taskInfo != null && taskInfo.baseActivity != null
                    && isMonitoredPackage(taskInfo.baseActivity.getPackageName())) {
                onActivityFound(taskInfo.topActivity);
            }
        }
    }
}
