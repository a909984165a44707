/*
 * Discards every tracking call without reading any argument, and AbstractTracker uses it as the
 * delegate until a real one is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Because it implements the raw Tracker type, it can stand in for any AbstractTracker<K, T>,
 * whatever its type arguments.
 */
final class NoOpTracker implements Tracker {

    @Override
    public final void trackShow(JSONObject jsonObject, Object id, Object data) {
        // a no-op
    }

    @Override
    public final void trackClick(JSONObject jsonObject, Object id, Object data) {
        // a no-op
    }

    @Override
    public final void trackClose(JSONObject jsonObject, Object id, Object data) {
        // a no-op
    }

    @Override
    public final void trackCloseWithExtra(JSONObject jsonObject, Object id, Object admobData, Object data) {
        // a no-op
    }

    @Override
    public final void trackInstall(JSONObject jsonObject, Object id, Object data) {
        // a no-op
    }

    @Override
    public final void trackInstallWithExtra(JSONObject jsonObject, Object id, Object admobData, Object data) {
        // a no-op
    }

    @Override
    public final void trackTap(JSONObject jsonObject, Object id, Object data) {
        // a no-op
    }

    @Override
    public final void trackTapWithExtra(JSONObject jsonObject, Object id, Object admobData, Object data) {
        // a no-op
    }
}
