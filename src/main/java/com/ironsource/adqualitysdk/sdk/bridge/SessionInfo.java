package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The script a web-view tracker runs in each tracked page once the page is ready: once per loaded page, or on every
 * ready notice when {@code everyTime} is set.
 */
final class SessionInfo {
    private final String script;
    private final boolean everyTime;
    /**
     * Weak keys, so a discarded WebView drops its entry and its page.
     */
    private final Map<WebView, String> injectedPages = new WeakHashMap<>();

    SessionInfo(String script, boolean everyTime) {
        this.script = script;
        this.everyTime = everyTime;
    }

    void notifyReady(WebView webView) {
        // A null or empty script means there is nothing to run.
        if (TextUtils.isEmpty(script)) {
            return;
        }
        // valueOf turns a null URL into the text "null", so a missing URL never throws.
        String page = String.valueOf(webView.getUrl());
        // The same URL as the last run is skipped. A new URL runs the script again.
        if (!everyTime && page.equals(injectedPages.get(webView))) {
            return;
        }
        injectedPages.put(webView, page);
        webView.evaluateJavascript(script, null);
    }
}
