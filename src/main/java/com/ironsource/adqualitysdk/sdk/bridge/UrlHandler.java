package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Reads the clients set on a web view, and opens links outside it. */
final class UrlHandler {
    private UrlHandler() {
    }

    static WebViewClient getDefaultWebViewClient(WebView webView) {
        // From API 26 the web view has public getters for both clients. Earlier versions need the
        // private fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebViewClient();
        }
        // Throws IllegalStateException when a field along the path is missing.
        return (WebViewClient) WebViewUtils.readField(clientAdapter(webView), "mWebViewClient");
    }

    static WebChromeClient getDefaultWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return webView.getWebChromeClient();
        }
        return (WebChromeClient) WebViewUtils.readField(clientAdapter(webView), "mWebChromeClient");
    }

    /** Opens the link with the app that handles it; false when there is none. */
    static boolean openUrl(WebView webView, String url) {
        Context context = webView.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    // Before API 26 the clients are held in the web view's provider, out of reach of public methods
    private static Object clientAdapter(WebView webView) {
        return WebViewUtils.readField(WebViewUtils.readField(webView, "mProvider"), "mContentsClientAdapter");
    }
}
