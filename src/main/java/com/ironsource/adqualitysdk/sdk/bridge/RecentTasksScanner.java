/*
 * On API 23 and later, walks the calling app's own tasks from getAppTasks. Tasks with no info or
 * no base activity are skipped. For each task whose base activity belongs to a monitored package,
 * the task's top activity is passed to onActivityFound, so one scan can report several activities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(api = 23)
public final class RecentTasksScanner extends ActivityScanBase {
    public RecentTasksScanner(Context context, ScanCallback scanCallback) {
        super(context, scanCallback);
    }

    @Override
    public final void scan() {
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        for (ActivityManager.AppTask appTask : appTasks) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null && taskInfo.baseActivity != null
                    && isMonitoredPackage(taskInfo.baseActivity.getPackageName())) {
                onActivityFound(taskInfo.topActivity);
            }
        }
    }
}
