/*
 * Reports activities that stay paused for at least 500 ms and then come back. Each pause posts a
 * ResumeTimeoutTask on a main-looper handler, and every other lifecycle callback clears that
 * handler, so the task runs only if no further event arrives in time. The task sets resumePending
 * and calls onPauseTimeout; the next resume clears the flag and calls onResumed. Calling close
 * drops any pending task and unregisters the callback from the registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeMonitor {
    ResumeListener listener;
    /**
     * Package-private because ResumeTimeoutTask sets it; only a resume clears it.
     */
    boolean resumePending = false;
    private Handler handler;
    private ActivityLifecycleListener lifecycleCallback;

    public ActivityResumeMonitor(ResumeListener resumeListener) {
        listener = resumeListener;
        handler = new Handler(Looper.getMainLooper());
        final ActivityResumeMonitor monitor = this;

        lifecycleCallback = new ActivityLifecycleListener() {
            @Override
            public final void onActivityPaused(Activity activity) {
                // Example: a pause at 0 ms followed by a resume at 300 ms removes the task, so
                // neither listener method fires.
                handler.postDelayed(new ResumeTimeoutTask(monitor, activity), 500L);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (resumePending) {
                    resumePending = false;
                    if (listener != null) {
                        listener.onResumed(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityLifecycleRegistry.getInstance().registerCallback(lifecycleCallback);
    }

    public final void close() {
        handler.removeCallbacksAndMessages(null);

        if (lifecycleCallback != null) {
            ActivityLifecycleRegistry.getInstance().unregisterCallback(lifecycleCallback);
            // Cleared so that a second close skips unregistering.
            lifecycleCallback = null;
        }
    }
}
