/*
 * Turns a WebView's navigation callbacks into events on the owning WebViewManager, which passes
 * them to its listeners. URLs that begin with the owner's bridge prefix are consumed and reported
 * as messages. Other URLs are reported as load changes, with a flag telling whether the page seems
 * to have changed. The pageStarted and pageFinished flags and lastUrl are shared across the
 * callbacks and drive that flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

final class BridgeWebViewClient extends WebViewClient {

    private boolean pageStarted = false;
    private boolean pageFinished = false;
    private String lastUrl = null;
    private WebViewManager owner;

    BridgeWebViewClient(WebViewManager owner) {
        this.owner = owner;
    }

    /**
     * True only when the provider holds a client of some subclass of WebViewClient; a null client
     * or a plain WebViewClient counts as no custom client.
     */
    private boolean hasCustomClient() {
        WebViewClientProvider provider = owner.webViewController.getWebClient();
        return provider.getWebViewClient() != null && !provider.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(owner.bridgePrefix)) {
            lastUrl = view.getOriginalUrl();
            String message = url.substring(owner.bridgePrefix.length());
            owner.onReceivedError(view, owner.bridgePrefix, message);
            return true;
        }

        return false;
    }

    /**
     * True after a page has started following an earlier finish, or when the view's original URL
     * differs from the one last recorded.
     */
    private boolean hasUrlChanged(WebView view) {
        return (pageStarted && pageFinished) ||
                (view.getOriginalUrl() != null && lastUrl != null && !view.getOriginalUrl().equals(lastUrl));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        owner.onPageFinished(view);
        pageStarted = false;
        pageFinished = true;

        if (lastUrl == null)
            lastUrl = view.getOriginalUrl();

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.onPageFinished(view);
        pageStarted = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean urlChanged;

        if (handleBridgeUrl(view, url))
            return true;

        if (lastUrl == null)
            lastUrl = view.getOriginalUrl();

        urlChanged = this.hasUrlChanged(view);
        owner.onLoadChanged(view, url, urlChanged);
        pageFinished = true;
        pageStarted = false;

        // A true result from UrlHandler stops the WebView from loading the URL itself; false lets
        // the WebView load it.
        if (!hasCustomClient() && owner.openExternally)
            return UrlHandler.openUrl(view, url);

        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
