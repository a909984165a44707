/*
 * Keeps one manager per WebView and installs BridgeWebViewClient and JsChromeClient on it through
 * WebViewClientInjector. Those clients call back into this class, which passes each event to every
 * registered listener. Lookups go through a WeakHashMap keyed by the view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewManager implements WebViewEventListener {

    /**
     * A WeakHashMap holds its keys weakly, so an entry can be dropped once nothing else refers to
     * its WebView.
     */
    private static Map<WebView, WebViewManager> viewInstances = new WeakHashMap<>();
    String bridgePrefix;
    WebViewClientInjector webViewController;
    boolean openExternally;
    private Set<WebViewEventListener> listeners = new HashSet<>();

    private WebViewManager(WebView webView, String bridgePrefix, boolean openExternally) {
        this.bridgePrefix = bridgePrefix;
        webViewController = new WebViewClientInjector(webView);
        this.openExternally = openExternally;

        webViewController.setWebViewClient(new BridgeWebViewClient(this));
        webViewController.setWebChromeClient(new JsChromeClient(this));
    }

    /**
     * When a manager already exists for the view, it is returned as is, and the bridgePrefix and
     * openExternally given here are ignored.
     */
    public static WebViewManager getInstance(WebView webView, String bridgePrefix, boolean openExternally) {
        WebViewManager result = viewInstances.get(webView);
        if (result == null) {
            result = new WebViewManager(webView, bridgePrefix, openExternally);
            viewInstances.put(webView, result);
        }

        return result;
    }

    /**
     * A new client starts with fresh page flags and a null lastUrl, so calling this resets change
     * detection.
     */
    public final void attachClient() {
        final BridgeWebViewClient client = new BridgeWebViewClient(this);
        webViewController.setWebViewClient(client);
    }


    public final void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    /**
     * A new chrome client has progressDone false again, so the next load that reaches 100 is
     * reported once more.
     */
    public final void attachChromeClient() {
        final JsChromeClient client = new JsChromeClient(this);
        webViewController.setWebChromeClient(client);
    }

    public final WebView getWebView() {
        return webViewController.getWebView();
    }

    public final boolean isReady() {
        return webViewController.isClientInstalled();
    }

    @Override
    public final void onPageFinished(WebView webView) {
        // Looping over a copy lets a listener add or remove listeners while being notified,
        // without a ConcurrentModificationException; null entries are skipped.
        Set<WebViewEventListener> local = new HashSet<>(listeners);

        for (WebViewEventListener item : local) {
            if (item != null) item.onPageFinished(webView);
        }
    }

    public final void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    public final WebViewClientProvider getClientState() {
        return webViewController.getWebClient();
    }

    @Override
    public final void onLoadChanged(WebView view, String url, boolean hasChanged) {
        Set<WebViewEventListener> local = new HashSet<>(listeners);

        for (WebViewEventListener item : local) {
            if (item != null) item.onLoadChanged(view, url, hasChanged);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url) {
        Set<WebViewEventListener> local = new HashSet<>(listeners);

        for (WebViewEventListener item : local) {
            if (item != null) item.onPageStarted(view, url);
        }
    }

    @Override
    public final void onReceivedError(WebView view, String url, String errorMessage) {
        Set<WebViewEventListener> local = new HashSet<>(listeners);

        for (WebViewEventListener item : local) {
            if (item != null) item.onReceivedError(view, url, errorMessage);
        }
    }
}
