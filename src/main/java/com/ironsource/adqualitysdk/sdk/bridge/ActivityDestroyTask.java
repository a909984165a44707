package com.ironsource.adqualitysdk.sdk.bridge;

/** Marks on the revenue reporter that an activity was destroyed since it last looked. */
final class ActivityDestroyTask extends BaseTask {
    private final ActivityDestroyListener listener;

    ActivityDestroyTask(ActivityDestroyListener activityDestroyListener) {
        listener = activityDestroyListener;
    }

    @Override
    public final void runTask() {
        // Only sets the mark to true; this task never clears it.
        MediationRevenueReporter.access$30400(listener.reporter, true);
    }
}
