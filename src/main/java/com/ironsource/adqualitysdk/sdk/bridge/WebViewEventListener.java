/*
 * Receives page-start, page-finish, error and load-change events, each carrying the WebView it
 * came from.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {
    void onPageStarted(WebView webView, String url);

    void onPageFinished(WebView webView);

    void onReceivedError(WebView webView, String url, String errorMessage);

    void onLoadChanged(WebView webView, String content, boolean loading);
}
