/*
 * Forwards JavaScript prompts and the first full-progress signal from a WebView to the owning
 * WebViewManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class JsChromeClient extends WebChromeClient {

    private boolean progressDone = false;
    private WebViewManager owner;

    JsChromeClient(WebViewManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt text is passed as the url argument; returning false leaves the prompt to the
        // WebView's default handling.
        owner.onPageStarted(view, message);
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // progressDone makes this fire once per client instance, even if later loads reach 100
        // again.
        if (progress == 100 && !progressDone) {
            progressDone = true;
            owner.onPageFinished(view);
        }
    }
}
