package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Arrays;

// Hands a custom mediation revenue to the dispatcher, with whether an activity was destroyed while it waited.
final class ReportRevenueTask extends BaseTask {
    // The event's name is not in the code (hidden string), so it stays blank.
    private static final String EVENT_NAME = "";
    private final MediationRevenueReporter reporter;
    private final ISAdQualityCustomMediationRevenue revenue;

    ReportRevenueTask(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.reporter = reporter;
        this.revenue = revenue;
    }

    @Override
    protected final void runTask() {
        // Keep this order: the flag is read before access$30400 is given false.
        boolean activityDestroyed = MediationRevenueReporter.access$30200(this.reporter);
        MediationRevenueReporter.access$30400(this.reporter, false);
        // A two-item list: the value from access$30500 for the revenue first, then the flag.
        MediationRevenueReporter.access$30300(this.reporter).dispatch(EVENT_NAME,
                Arrays.<Object>asList(MediationRevenueReporter.access$30500(this.reporter, this.revenue), activityDestroyed));
    }
}
