package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Receives the tracked events of an item of type K, with the item's extra data T. */
public interface Tracker<K, T> {
    void trackShow(JSONObject jsonObject, K id, T data);

    void trackClick(JSONObject jsonObject, K id, T data);

    void trackClose(JSONObject jsonObject, K id, T data);

    /**
     * Each WithExtra method matches its plain one but carries one more untyped value, which
     * implementations must cast themselves.
     */
    void trackCloseWithExtra(JSONObject jsonObject, K id, Object extra, T data);

    void trackInstall(JSONObject jsonObject, K id, T data);

    void trackInstallWithExtra(JSONObject jsonObject, K id, Object extra, T data);

    void trackTap(JSONObject jsonObject, K id, T data);

    void trackTapWithExtra(JSONObject jsonObject, K id, Object extra, T data);
}
