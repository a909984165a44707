/*
 * Wraps a WebView's chrome client so that a second client sees each event without changing what
 * the WebView gets back. Each call to the delegate sits in its own try that catches any Throwable,
 * reports it through ErrorReporter under the callback's name and carries on, so a failing delegate
 * cannot keep the base client from running. The delegate's boolean answers are always dropped:
 * only the base client's answer, or WebChromeClient's default when the base is null, reaches the
 * WebView. The only state is the two final client references, so the order is always delegate
 * first, then base or default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome-client twin of ChainedWebViewClient: hands every callback to the delegate client first and then to the
 * base client, or to the default implementation when there is no base client. The base client's answer is returned;
 * the getters ask the base client only.
 */
public class ChainedWebChromeClient extends WebChromeClient implements WebViewHooks.ChromeHook {
    /**
     * Client that receives each callback after the delegate and gives the answer.
     */
    private final WebChromeClient baseClient;
    /**
     * Client that receives each callback first; its failures are reported and swallowed.
     */
    private final WebChromeClient delegateClient;

    /**
     * The base may be null, and each method then falls back to the WebChromeClient default; the
     * delegate is called with no null check, inside each method's try.
     */
    public ChainedWebChromeClient(WebChromeClient base, WebChromeClient delegate) {
        baseClient = base;
        delegateClient = delegate;
    }

    /**
     * Tags the report with the runtime class name, so a subclass's reports carry the subclass's
     * name, and passes the callback's name as the message.
     */
    private void report(String callback, Throwable t) {
        ErrorReporter.report(getClass().getName(), callback, t, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Catching Throwable rather than Exception means Errors thrown by the delegate are
        // reported and swallowed too, not only exceptions.
        try {
            delegateClient.onProgressChanged(view, newProgress);
        } catch (Throwable t) {
            report("onProgressChanged", t);
        }
        // With no base client the stock WebChromeClient behaviour runs, so wrapping a WebView that
        // had no chrome client keeps what it did before.
        if (baseClient == null) {
            super.onProgressChanged(view, newProgress);
        } else {
            baseClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            delegateClient.onReceivedTitle(view, title);
        } catch (Throwable t) {
            report("onReceivedTitle", t);
        }
        if (baseClient == null) {
            super.onReceivedTitle(view, title);
        } else {
            baseClient.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            delegateClient.onReceivedIcon(view, icon);
        } catch (Throwable t) {
            report("onReceivedIcon", t);
        }
        if (baseClient == null) {
            super.onReceivedIcon(view, icon);
        } else {
            baseClient.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            delegateClient.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable t) {
            report("onReceivedTouchIconUrl", t);
        }
        if (baseClient == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            baseClient.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * The same CustomViewCallback object goes to both clients, so either of them may be the one
     * that later ends the custom view.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            delegateClient.onShowCustomView(view, callback);
        } catch (Throwable t) {
            report("onShowCustomView", t);
        }
        if (baseClient == null) {
            super.onShowCustomView(view, callback);
        } else {
            baseClient.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            delegateClient.onHideCustomView();
        } catch (Throwable t) {
            report("onHideCustomView", t);
        }
        if (baseClient == null) {
            super.onHideCustomView();
        } else {
            baseClient.onHideCustomView();
        }
    }

    /**
     * Both clients receive the same resultMsg, but whether a window is made depends only on the
     * base client, or on the default, which returns false and creates none.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            delegateClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable t) {
            report("onCreateWindow", t);
        }
        return baseClient == null ? super.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : baseClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            delegateClient.onRequestFocus(view);
        } catch (Throwable t) {
            report("onRequestFocus", t);
        }
        if (baseClient == null) {
            super.onRequestFocus(view);
        } else {
            baseClient.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            delegateClient.onCloseWindow(window);
        } catch (Throwable t) {
            report("onCloseWindow", t);
        }
        if (baseClient == null) {
            super.onCloseWindow(window);
        } else {
            baseClient.onCloseWindow(window);
        }
    }

    /**
     * Returning true tells the WebView that the client answers the JsResult itself; the default
     * returns false, so with no base client the WebView shows its own alert dialog whatever the
     * delegate did.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            delegateClient.onJsAlert(view, url, message, result);
        } catch (Throwable t) {
            report("onJsAlert", t);
        }
        return baseClient == null ? super.onJsAlert(view, url, message, result) : baseClient.onJsAlert(view, url, message, result);
    }

    /**
     * Same rule as onJsAlert: the delegate gets the JsResult, but only the base client's or the
     * default's answer decides who handles it.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            delegateClient.onJsConfirm(view, url, message, result);
        } catch (Throwable t) {
            report("onJsConfirm", t);
        }
        return baseClient == null ? super.onJsConfirm(view, url, message, result) : baseClient.onJsConfirm(view, url, message, result);
    }

    /**
     * The prompt's default value and JsPromptResult reach both clients; the WebView acts on the
     * base client's answer alone.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            delegateClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable t) {
            report("onJsPrompt", t);
        }
        return baseClient == null ? super.onJsPrompt(view, url, message, defaultValue, result) : baseClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * As with the other dialogs, a true from the delegate alone does not stop the WebView from
     * handling the unload dialog itself.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            delegateClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable t) {
            report("onJsBeforeUnload", t);
        }
        return baseClient == null ? super.onJsBeforeUnload(view, url, message, result) : baseClient.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Both clients get the same GeolocationPermissions.Callback; with no base client the default
     * does nothing with it.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            delegateClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable t) {
            report("onGeolocationPermissionsShowPrompt", t);
        }
        if (baseClient == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            baseClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            delegateClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable t) {
            report("onGeolocationPermissionsHidePrompt", t);
        }
        if (baseClient == null) {
            super.onGeolocationPermissionsHidePrompt();
        } else {
            baseClient.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * The same PermissionRequest goes to both clients; with no base client, WebChromeClient's
     * default denies it.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            delegateClient.onPermissionRequest(request);
        } catch (Throwable t) {
            report("onPermissionRequest", t);
        }
        if (baseClient == null) {
            super.onPermissionRequest(request);
        } else {
            baseClient.onPermissionRequest(request);
        }
    }

    /**
     * Cancellation reaches both clients, so each can drop the PermissionRequest it was handed
     * earlier.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            delegateClient.onPermissionRequestCanceled(request);
        } catch (Throwable t) {
            report("onPermissionRequestCanceled", t);
        }
        if (baseClient == null) {
            super.onPermissionRequestCanceled(request);
        } else {
            baseClient.onPermissionRequestCanceled(request);
        }
    }

    /**
     * The default returns false, which lets the WebView log the message itself; the delegate's
     * answer never counts.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            delegateClient.onConsoleMessage(consoleMessage);
        } catch (Throwable t) {
            report("onConsoleMessage", t);
        }
        return baseClient == null ? super.onConsoleMessage(consoleMessage) : baseClient.onConsoleMessage(consoleMessage);
    }

    /**
     * Both clients receive the same filePathCallback, and the WebView goes by the base client's
     * return, or by the default's false when there is no base client.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            delegateClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable t) {
            report("onShowFileChooser", t);
        }
        return baseClient == null ? super.onShowFileChooser(webView, filePathCallback, fileChooserParams) : baseClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * The default returns null, which leaves the WebView to use its own poster.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return baseClient == null ? super.getDefaultVideoPoster() : baseClient.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return baseClient == null ? super.getVideoLoadingProgressView() : baseClient.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (baseClient == null) {
            super.getVisitedHistory(callback);
        } else {
            baseClient.getVisitedHistory(callback);
        }
    }
}
