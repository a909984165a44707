package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.i.jy;

import java.util.List;

/** The web-view tracker that package i/ attaches to each web view it finds; its extra data is the web view's activity. */
public final class g90jx8q extends WebViewTracker<Activity> {

    /**
     * The six settings pass unchanged to init.
     */
    public final void vuT47(String script, List<String> urlPrefixes, boolean trackingEnabled, boolean openExternally,
            boolean loadEvents, boolean scriptEveryTime) {
        init(script, urlPrefixes, trackingEnabled, openExternally, loadEvents, scriptEveryTime);
    }

    @Override
    final Activity getExtras(WebView webView) {
        // Null when the web view's context chain holds no activity.
        return jy.ﾇ(webView);
    }
}
