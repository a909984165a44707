/*
 * Listens for activity destruction and, on each onActivityDestroyed callback, posts an
 * ActivityDestroyTask built from this listener to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityDestroyListener extends ActivityLifecycleListener {
    /**
     * Reporter that registered this listener; the posted task reaches it through this field.
     */
    final MediationRevenueReporter reporter;

    ActivityDestroyListener(MediationRevenueReporter mediationRevenueReporter) {
        this.reporter = mediationRevenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MainThread.post(new ActivityDestroyTask(this));
    }
}
