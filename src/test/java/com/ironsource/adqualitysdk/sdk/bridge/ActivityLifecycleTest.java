/*
 * Robolectric tests of how activity lifecycle events reach the SDK's listeners. They cover the
 * registry's current activity and the revenue reporter's destroyed flag, the resume monitor's
 * half-second pause threshold, and the task scanner's reset-then-scan callbacks. The tests share
 * the seen list, which JUnit builds anew for each test instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// The app's activity callbacks reach the SDK's listeners once AppInfo.register has fed the registry (InitTask:104;
// the real start stops at InitTask:72 before it, so the tests make that call themselves).
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        AppInfo.register(RuntimeEnvironment.getApplication());
    }

    @Test
    public void destroyedActivityReachesTheRevenueReporter() {
        MediationRevenueReporter reporter = new MediationRevenueReporter(null);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // setup() drives the activity to resumed, which makes it the registry's current activity.
        assertSame(activity.get(), ActivityLifecycleRegistry.getInstance().getCurrentActivity());

        activity.pause().stop().destroy();
        // Runs the queued main-looper work so the destroy notification is delivered before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ActivityLifecycleRegistry.getInstance().getCurrentActivity());
        // The reporter's flag reads true after the destroy, even though the reporter was created
        // before the activity.
        assertTrue(MediationRevenueReporter.access$30200(reporter));
    }

    @Test
    public void resumeMonitorReportsOnlyPausesLongerThanHalfASecond() {
        ActivityResumeMonitor monitor = new ActivityResumeMonitor(new ResumeListener() {
            @Override
            public void onResumed(Activity activity) {
                seen.add("resumed");
            }

            @Override
            public void onPauseTimeout(Activity activity) {
                seen.add("timeout");
            }
        });
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Two pauses of 400 ms each stay under the threshold, so neither a timeout nor a resume is
        // reported.
        activity.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Collections.emptyList(), seen);

        activity.pause();
        // Idling 500 ms lets the pause timeout fire, so the resume after it is reported second:
        // timeout, then resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.resume();
        assertEquals(Arrays.asList("timeout", "resumed"), seen);

        // After close the monitor reports nothing more, so a further 500 ms pause leaves the list
        // at two entries.
        monitor.close();
        activity.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, seen.size());
    }

    @Test
    public void taskScanCountsTheAppsTopActivity() {
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onReset() {
                seen.add("reset");
            }

            @Override
            public void onScan() {
                seen.add("scan");
            }
        };
        String own = RuntimeEnvironment.getApplication().getPackageName();
        // Only the first task belongs to the app's own package. Two scans over these tasks give
        // one reset, then one scan per call.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ACTIVITY_SERVICE))
                .setTasks(Arrays.asList(task(own, "A"), task("other.app", "B")));
        RunningTasksScanner scanner = new RunningTasksScanner(RuntimeEnvironment.getApplication(), callback);
        scanner.scan();
        scanner.scan();
        assertEquals(Arrays.asList("reset", "scan", "scan"), seen);
    }

    /**
     * Builds a task whose base activity is pkg.Main and whose top activity is pkg plus the suffix;
     * for example, task("other.app", "B") tops at other.app.B.
     */
    private static ActivityManager.RunningTaskInfo task(String pkg, String top) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = new ComponentName(pkg, pkg + ".Main");
        info.topActivity = new ComponentName(pkg, pkg + "." + top);
        return info;
    }
}
