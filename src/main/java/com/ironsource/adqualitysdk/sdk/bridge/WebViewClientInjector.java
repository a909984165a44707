/*
 * Installs wrapper clients on a single WebView. setWebViewClient and setWebChromeClient each read
 * the view's current client through UrlHandler, wrap it together with the new client in a chained
 * client, and set that wrapper on the view. The WebView and the installed web client are held only
 * weakly, so either can be collected while this object lives, and the getters then return null.
 * Errors thrown during installation are sent to ErrorReporter, with a tag and message built by
 * decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewClientInjector {
    /**
     * These decode settings are shared by every decodeString call and read under DecodeState.lock.
     */
    private static char[] decodeTable = new char[0];
    private static int decodeOffset = 110;
    /**
     * While useByteSource is true, decodeString reads the input bytes and never reaches the text
     * or code branches.
     */
    private static boolean useStringSource = true;
    private static boolean useByteSource = true;
    private static int rotationSeed = 0;
    private static int rotationIndex = 1;
    /**
     * Stays null until a setWebViewClient call reaches setWebClientRef.
     */
    private WeakReference<WebViewClientProvider> webClientRef;
    /**
     * True only after setWebViewClient has set a wrapper on the view; it is set to false when the
     * view is gone or installation throws.
     */
    private boolean clientInstalled;
    /**
     * Held weakly so that the injector does not keep the WebView alive.
     */
    private WeakReference<WebView> webViewRef;

    public WebViewClientInjector(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    /**
     * Stores the wrapper before it is set on the view, so getWebClient can return it even if the
     * later set call throws.
     */
    private void setWebClientRef(WebViewClientProvider provider) {
        webClientRef = new WeakReference<>(provider);
        rotationIndex = (rotationSeed + 125) % 128;
    }

    public final void setWebViewClient(WebViewClient newClient) {
        rotationIndex = (rotationSeed + 57) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient defaultClient = UrlHandler.getDefaultWebViewClient(webView);
                // The wrapper receives both the view's current client and the new one.
                ChainedWebViewClient chainedClient = new ChainedWebViewClient(defaultClient, newClient);
                setWebClientRef(chainedClient);
                webView.setWebViewClient(chainedClient);
                // Set only after the view accepted the wrapper; any throw before this point leaves
                // the flag false.
                clientInstalled = true;
                return;
            } catch (Exception e) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                String tag = decodeString(null, null, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, "").intern();
                long elapsed = SystemClock.elapsedRealtime();
                String message = decodeString(null, null, (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 126, "").intern();
                ErrorReporter.report(tag, message, e, false);
            }
        }
        // Reached when the view has been collected or when installation threw.
        clientInstalled = false;
        rotationIndex = (rotationSeed + 9) % 128;
        if (rotationIndex % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns null once the WebView has been collected, which is why every caller here checks for
     * null before use.
     */
    public final WebView getWebView() {
        WebView result;
        rotationIndex = (rotationSeed + 81) % 128;
        if (rotationIndex % 2 == 0) {
            result = webViewRef.get();
            try {
                int guard = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = webViewRef.get();
        }
        rotationSeed = (rotationIndex + 85) % 128;
        if (rotationSeed % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final boolean isClientInstalled() {
        int seedA = rotationSeed;
        rotationIndex = (seedA + 61) % 128;
        boolean installed = clientInstalled;
        rotationIndex = (seedA + 75) % 128;
        return installed;
    }

    /**
     * Returns null both before any wrapper was stored and after the stored wrapper has been
     * collected.
     */
    public final WebViewClientProvider getWebClient() {
        if (!(webClientRef == null)) {
            rotationIndex = (rotationSeed + 25) % 128;
            WebViewClientProvider provider = webClientRef.get();
            rotationIndex = (rotationSeed + 11) % 128;
            if (rotationIndex % 2 != 0) return provider;
            try {
                int division = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
            return provider;
        }
        return null;
    }

    /**
     * Works like setWebViewClient but for the chrome client, except that the wrapper is not kept
     * in a field, so getWebClient never returns it and clientInstalled is left unchanged.
     */
    public final void setWebChromeClient(WebChromeClient newClient) {
        rotationIndex = (rotationSeed + 113) % 128;
        if (!((rotationIndex & 1) == 0)) {
            WebView webView = getWebView();
            if (webView != null) {
                try {
                    WebChromeClient defaultClient = UrlHandler.getDefaultWebChromeClient(webView);
                    ChainedWebChromeClient chainedClient = new ChainedWebChromeClient(defaultClient, newClient);
                    holdReference(chainedClient);
                    webView.setWebChromeClient(chainedClient);
                    return;
                } catch (Exception e) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    String tag = decodeString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern();
                    String message = decodeString(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, "").intern();
                    ErrorReporter.report(tag, message, e, false);
                }
            }
            rotationSeed = (rotationIndex + 85) % 128;
            return;
        }
        getWebView();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Casting to an unchecked type parameter lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        throw (T) err;
    }

    private static void holdReference(WebViewHooks.ChromeHook cb) {
        new WeakReference<>(cb);
        int temp = (rotationSeed + 99) % 128;
        rotationIndex = temp;
    }

    // Reads the chosen source backwards and maps each code through the lookup table.
    private static String decodeString(String text, int[] codes, int bitSet, String input) {
        try {
            byte[] inputBytes = input != null ? input.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;

            // The lock serialises use of the shared DecodeState counters, which every branch
            // writes.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;

                if (useByteSource) {
                    // Example with length 3: output index 0 reads input position 2, index 1 reads
                    // position 1, and index 2 reads position 0. Each value is shifted by bitSet,
                    // looked up in the table, and then reduced by offset.
                    char[] block = new char[DecodeState.length = inputBytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int idx = DecodeState.index;
                        block[idx] = (char)(table[inputBytes[DecodeState.length - 1 - idx] + bitSet] - offset);
                        DecodeState.index = idx + 1;
                    }
                    return new String(block);
                }
                if (useStringSource) {
                    char[] block = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int idx = DecodeState.index;
                        // Here bitSet is subtracted from each char before the lookup, whereas the
                        // byte branch adds it.
                        block[idx] = (char)(table[chars[DecodeState.length - 1 - idx] - bitSet] - offset);
                        DecodeState.index = idx + 1;
                    }
                    return new String(block);
                }
                // This branch is reached only when both source flags are false, and codes must
                // then be non-null.
                char[] block = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int idx = DecodeState.index;
                    block[idx] = (char)(table[codes[DecodeState.length - 1 - idx] - bitSet] - offset);
                    DecodeState.index = idx + 1;
                }
                return new String(block);
            }
        } catch (Throwable t) {
            // Any failure, such as a table index out of range, propagates unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }
}
