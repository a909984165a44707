/*
 * Installs the SDK's wrapping clients on a WebView through WebViewManager and records what reaches
 * the SDK listener in sdk and what reaches the app's own clients in app. Each test sets the app's
 * client first, if there is one, then calls track, then takes the installed client back from the
 * WebView and calls its callbacks directly. The assertions show that the wrapper passes events on
 * to the client that was set before tracking. With no app client, an ordinary link opens in an
 * ACTION_VIEW activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// A web view's clients wrapped through WebViewManager / WebViewClientInjector: the SDK's bridge client sees each
// event and the app's own client still gets it.
@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {
    private final List<String> app = new ArrayList<>();
    private final List<String> sdk = new ArrayList<>();
    /**
     * JUnit creates a new instance for every test, so each test gets its own WebView and its own
     * recording lists.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    private WebViewManager track(String prefix, boolean openExternally) {
        WebViewManager manager = WebViewManager.getInstance(webView, prefix, openExternally);
        // The labels follow what the tests see arrive: onPageStarted gets a JS prompt's message,
        // onReceivedError gets the part of a bridge URL after the prefix, and onLoadChanged gets
        // an ordinary URL being loaded.
        manager.addListener(new WebViewEventListener() {
            @Override
            public void onPageStarted(WebView view, String message) {
                sdk.add("prompt " + message);
            }

            @Override
            public void onPageFinished(WebView view) {
                sdk.add("finished");
            }

            @Override
            public void onReceivedError(WebView view, String prefix, String message) {
                sdk.add("message " + message);
            }

            @Override
            public void onLoadChanged(WebView view, String url, boolean changed) {
                sdk.add("load " + url);
            }
        });
        return manager;
    }

    @Test
    public void chainedClientHandsPageEventsOnToTheAppsClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                app.add("finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                app.add("override " + url);
                return true;
            }
        });
        assertTrue(track("bridge://", true).isReady());
        WebViewClient installed = webView.getWebViewClient();

        installed.onPageFinished(webView, "https://a/");
        // A URL with the bridge prefix is consumed by the SDK as "message hello" and never reaches
        // the app's client.
        assertTrue(installed.shouldOverrideUrlLoading(webView, "bridge://hello"));
        // An ordinary URL is reported to the SDK as a load, then handed to the app's client, whose
        // true is returned.
        assertTrue(installed.shouldOverrideUrlLoading(webView, "https://b/"));
        assertEquals(Arrays.asList("finished https://a/", "override https://b/"), app);
        assertEquals(Arrays.asList("finished", "message hello", "load https://b/"), sdk);
        // No activity starts, even with openExternally set, because the app's client handled the
        // link.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void linkOpensOutsideWhenTheAppHasNoClient() {
        track("bridge://", true);
        // With no app client and openExternally true, the link starts an ACTION_VIEW intent
        // carrying the URL.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://c/"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://c/", started.getDataString());
    }

    @Test
    public void chainedChromeClientHandsPromptsOnToTheAppsClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String value, JsPromptResult result) {
                app.add("prompt " + message);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                app.add("progress " + progress);
            }
        });
        track("bridge://", false);
        WebChromeClient installed = webView.getWebChromeClient();

        assertTrue(installed.onJsPrompt(webView, "https://a/", "hi", "", null));
        installed.onProgressChanged(webView, 100);
        installed.onProgressChanged(webView, 100);
        // Both progress calls reach the app, but the SDK reports "finished" only once for the two
        // calls at 100.
        assertEquals(Arrays.asList("prompt hi", "progress 100", "progress 100"), app);
        assertEquals(Arrays.asList("prompt hi", "finished"), sdk);
    }

}
