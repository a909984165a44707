/*
 * Relays ad-displayed and ad-closed events to the ad listener held by the owning InitTask's
 * registry. The listener is looked up again on every event rather than kept, and an event is
 * dropped when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdEventListener implements ISAdQualityAdListener {

    private InitTask outer;

    AdEventListener(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adDisplayed(final String name, final ISAdQualityAdType type) {
        if (this.outer.registry.getAdListener() != null) this.outer.registry.getAdListener().adDisplayed(name, type);
    }

    @Override
    public final void adClosed(final String name, final ISAdQualityAdType type) {
        if (this.outer.registry.getAdListener() != null) this.outer.registry.getAdListener().adClosed(name, type);
    }
}
