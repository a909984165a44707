package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Forwards every WebViewClient callback to the delegate client first and then to the base client,
 * or to the default implementation when there is no base client.
 */
public class ChainedWebViewClient extends WebViewClient implements CommandHandler, WebViewClientProvider {
    private static int depthCounter = 0;
    private static int stateCounter = 1;
    private static char[] charTable = {};
    private static int decodeShift = 169;
    /**
     * Client that receives each callback after the delegate; may itself be a ChainedWebViewClient.
     */
    private WebViewClient baseClient;
    /**
     * Client that receives each callback first; its failures are reported and swallowed.
     */
    private WebViewClient delegateClient;

    /**
     * Constructor
     *
     * @param base            Client called after the delegate.
     * @param delegate        Client called first.
     */
    public ChainedWebViewClient(WebViewClient base, WebViewClient delegate) {
        baseClient = base;
        delegateClient = delegate;
    }

    @RequiresApi(api = 24)
    private boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean forwarded) {
        int i = stateCounter + 49;
        depthCounter = i % 128;
        try {
            boolean handled;
            if (i % 2 != 0) {
                handled = delegateClient.shouldOverrideUrlLoading(view, request);
                int trap = 28 / 0;
            } else {
                handled = delegateClient.shouldOverrideUrlLoading(view, request);
            }
            if (handled || forwarded) {
                WebViewClient base = baseClient;
                if (base instanceof ChainedWebViewClient) {
                    ((ChainedWebViewClient) base).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }

        WebViewClient base = baseClient;
        if (base != null) {
            int j = stateCounter + 19;
            depthCounter = j % 128;
            try {
                return base.shouldOverrideUrlLoading(view, request);
            } catch (Throwable t) {
                ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeString(ExpandableListView.getPackedPositionChild(0L) + 268, KeyEvent.keyCodeFromString("") + 36, 56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true, "").intern(), t, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    private boolean shouldOverrideUrl(WebView view, String url, boolean forwarded) {
        try {
            boolean handled = delegateClient.shouldOverrideUrlLoading(view, url);
            if (!handled) {
                int i = depthCounter + 81;
                stateCounter = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }
            if (handled || forwarded) {
                WebViewClient base = baseClient;
                if (base instanceof ChainedWebViewClient) {
                    ((ChainedWebViewClient) base).shouldOverrideUrl(view, url, true);
                }
                return true;
            }
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = 266 - TextUtils.getCapsMode("", 0, 0);
            int rotation = TextUtils.getCapsMode("", 0, 0) + 33;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag, decodeString(shift, rotation, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49, true, "").intern(), t, false);
        }
        if (hasOverriddenClient()) {
            int i = depthCounter + 31;
            stateCounter = i % 128;
            try {
                if (i % 2 == 0) {
                    baseClient.shouldOverrideUrlLoading(view, url);
                    throw null;
                }
                return baseClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable t) {
                ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 266, 34 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 52, false, "").intern(), t, false);
            }
        }
        boolean overridden = super.shouldOverrideUrlLoading(view, url);
        int i = stateCounter + 35;
        depthCounter = i % 128;
        return overridden;
    }

    private boolean hasOverriddenClient() {
        WebViewClient base = baseClient;
        if (base != null) {
            int i = depthCounter + 25;
            stateCounter = i % 128;
            Class<?> clientClass = base.getClass();
            boolean isPlainClient;
            if (i % 2 == 0) {
                isPlainClient = clientClass.equals(WebViewClient.class);
                int trap = 34 / 0;
            } else {
                isPlainClient = clientClass.equals(WebViewClient.class);
            }
            if (!isPlainClient) {
                int j = depthCounter + 125;
                stateCounter = j % 128;
                return true;
            }
        }
        int i = depthCounter + 111;
        stateCounter = i % 128;
        return false;
    }

    /**
     * Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
     */
    private static String decodeString(int shift, int rotation, int length, boolean reverse, String str) {
        char[] source = str != null ? str.toCharArray() : null;
        synchronized (SyncState.LOCK) {
            char[] result = new char[length];
            SyncState.activeCount = 0;
            while (SyncState.activeCount < length) {
                SyncState.errorCount = source[SyncState.activeCount];
                result[SyncState.activeCount] = (char) (SyncState.errorCount + shift);
                result[SyncState.activeCount] -= decodeShift;
                SyncState.activeCount++;
            }
            if (rotation > 0) {
                SyncState.pendingCount = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - SyncState.pendingCount, SyncState.pendingCount);
                System.arraycopy(copy, SyncState.pendingCount, result, 0, length - SyncState.pendingCount);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SyncState.activeCount = 0;
                while (SyncState.activeCount < length) {
                    reversed[SyncState.activeCount] = result[length - SyncState.activeCount - 1];
                    SyncState.activeCount++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    private Object getDelegate() {
        int current = depthCounter;
        int i = current + 23;
        stateCounter = i % 128;
        WebViewClient webViewClient = delegateClient;
        int j = current + 63;
        stateCounter = j % 128;
        if (j % 2 != 0) {
            return webViewClient;
        }
        throw null;
    }

    /**
     * Decodes an obfuscated string from the char table using the given start, length, shift and rotation.
     */
    private static String decodeText(int[] params, String str, boolean reverse) {
        byte[] bytes;
        if (str != null) {
            try {
                bytes = str.getBytes("");
            } catch (Throwable th) {
                throw rethrow(th);
            }
        } else {
            bytes = null;
        }
        synchronized (SharedState.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                SharedState.index = 0;
                char prev = '\u0000';
                while (SharedState.index < length) {
                    if (bytes[SharedState.index] == 1) {
                        decoded[SharedState.index] = (char) (((chars[SharedState.index] << 1) + 1) - prev);
                    } else {
                        decoded[SharedState.index] = (char) ((chars[SharedState.index] << 1) - prev);
                    }
                    prev = decoded[SharedState.index];
                    SharedState.index++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.index = 0;
                while (SharedState.index < length) {
                    reversed[SharedState.index] = chars[(length - SharedState.index) - 1];
                    SharedState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                SharedState.index = 0;
                while (SharedState.index < length) {
                    int index = SharedState.index;
                    chars[index] = (char) (chars[index] - params[2]);
                    SharedState.index++;
                }
            }
            return new String(chars);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        int i = stateCounter + 77;
        depthCounter = i % 128;
        try {
            if (i % 2 != 0) {
                delegateClient.doUpdateVisitedHistory(view, url, isReload);
                throw null;
            }
            delegateClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int j = depthCounter + 87;
            stateCounter = j % 128;
            if (j % 2 != 0) {
                base.doUpdateVisitedHistory(view, url, isReload);
                return;
            }
            base.doUpdateVisitedHistory(view, url, isReload);
            throw null;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        int i = depthCounter + 89;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                delegateClient.onFormResubmission(view, dontResend, resend);
                throw null;
            }
            delegateClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", false).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            base.onFormResubmission(view, dontResend, resend);
            return;
        }
        super.onFormResubmission(view, dontResend, resend);
        int j = depthCounter + 65;
        stateCounter = j % 128;
        if (j % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        int i = stateCounter + 47;
        depthCounter = i % 128;
        try {
            if (i % 2 != 0) {
                delegateClient.onLoadResource(view, url);
                throw null;
            }
            delegateClient.onLoadResource(view, url);
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = Color.red(0) + 266;
            int rotation = 23 - (android.os.Process.myTid() >> 22);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag, decodeString(shift, rotation, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34, true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onLoadResource(view, url);
            return;
        }
        int j = depthCounter + 47;
        stateCounter = j % 128;
        boolean trap = j % 2 == 0;
        base.onLoadResource(view, url);
        if (trap) {
            int zero = 5 / 0;
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView view, String url) {
        int i = stateCounter + 3;
        depthCounter = i % 128;
        try {
            delegateClient.onPageCommitVisible(view, url);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onPageCommitVisible(view, url);
            int j = stateCounter + 75;
            depthCounter = j % 128;
            return;
        }
        base.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int i = depthCounter + 79;
        stateCounter = i % 128;
        try {
            if (i % 2 != 0) {
                delegateClient.onPageFinished(view, url);
            } else {
                delegateClient.onPageFinished(view, url);
                int zero = 77 / 0;
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onPageFinished(view, url);
            int j = depthCounter + 117;
            stateCounter = j % 128;
            if (j % 2 != 0) {
                return;
            }
            throw null;
        }
        base.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int i = depthCounter + 59;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                delegateClient.onPageStarted(view, url, favicon);
                throw null;
            }
            delegateClient.onPageStarted(view, url, favicon);
            int j = depthCounter + 15;
            stateCounter = j % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onPageStarted(view, url, favicon);
            return;
        }
        base.onPageStarted(view, url, favicon);
    }

    @Override
    @RequiresApi(api = 21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        int i = depthCounter + 59;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                delegateClient.onReceivedClientCertRequest(view, request);
                int zero = 12 / 0;
            } else {
                delegateClient.onReceivedClientCertRequest(view, request);
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", false).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onReceivedClientCertRequest(view, request);
            return;
        }
        int j = stateCounter + 39;
        depthCounter = j % 128;
        if (j % 2 == 0) {
            base.onReceivedClientCertRequest(view, request);
            return;
        }
        base.onReceivedClientCertRequest(view, request);
        throw null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int i = depthCounter + 115;
        stateCounter = i % 128;
        try {
            delegateClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            int j = depthCounter + 123;
            stateCounter = j % 128;
            return;
        }
        base.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        int i = depthCounter + 25;
        stateCounter = i % 128;
        try {
            delegateClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            int j = depthCounter + 69;
            stateCounter = j % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", false).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            int j = depthCounter + 79;
            stateCounter = j % 128;
            return;
        }
        base.onReceivedHttpAuthRequest(view, handler, host, realm);
        int j = stateCounter + 113;
        depthCounter = j % 128;
    }

    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            delegateClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", false).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            base.onReceivedHttpError(view, request, errorResponse);
            int i = depthCounter + 51;
            stateCounter = i % 128;
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        int i = stateCounter + 73;
        depthCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        int i = depthCounter + 49;
        stateCounter = i % 128;
        try {
            delegateClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeString((byte) KeyEvent.getModifierMetaStateMask() + 268, KeyEvent.keyCodeFromString("") + 34, 43 - Drawable.resolveOpacity(0, 0), true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int j = depthCounter + 41;
            stateCounter = j % 128;
            boolean trap = j % 2 == 0;
            base.onReceivedLoginRequest(view, realm, account, args);
            if (!trap) {
                return;
            }
            throw null;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int i = depthCounter + 59;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                delegateClient.onReceivedSslError(view, handler, error);
                throw null;
            }
            delegateClient.onReceivedSslError(view, handler, error);
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = Color.red(0) + 266;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decodeString(shift, 22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 38 - TextUtils.indexOf("", '0', 0, 0), true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int j = depthCounter + 63;
            stateCounter = j % 128;
            boolean trap = j % 2 == 0;
            base.onReceivedSslError(view, handler, error);
            if (!trap) {
                return;
            }
            throw null;
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    @RequiresApi(api = 26)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            delegateClient.onRenderProcessGone(view, detail);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeString(265 - ImageFormat.getBitsPerPixel(0), TextUtils.getOffsetAfter("", 0) + 24, MotionEvent.axisFromString("") + 41, true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int i = depthCounter + 81;
            stateCounter = i % 128;
            if (i % 2 != 0) {
                return base.onRenderProcessGone(view, detail);
            }
            base.onRenderProcessGone(view, detail);
            throw null;
        }
        int i = depthCounter + 71;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int zero = 55 / 0;
        }
        return true;
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        int i = depthCounter + 15;
        stateCounter = i % 128;
        try {
            delegateClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = TextUtils.getOffsetBefore("", 0) + 264;
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(tag, decodeString(shift, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11, 35 - (ViewConfiguration.getLongPressTimeout() >> 16), false, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onScaleChanged(view, oldScale, newScale);
            int j = stateCounter + 87;
            depthCounter = j % 128;
            return;
        }
        int j = stateCounter + 55;
        depthCounter = j % 128;
        boolean trap = j % 2 != 0;
        base.onScaleChanged(view, oldScale, newScale);
        if (!trap) {
            return;
        }
        throw null;
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            delegateClient.onTooManyRedirects(view, cancelMsg, continueMsg);
            int i = stateCounter + 43;
            depthCounter = i % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeString(267 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 13 - View.MeasureSpec.makeMeasureSpec(0, 0), 39 - View.getDefaultSize(0, 0), false, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int i = stateCounter + 15;
            depthCounter = i % 128;
            if (i % 2 == 0) {
                base.onTooManyRedirects(view, cancelMsg, continueMsg);
                return;
            }
            base.onTooManyRedirects(view, cancelMsg, continueMsg);
            throw null;
        }
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        int i = stateCounter + 93;
        depthCounter = i % 128;
        try {
            delegateClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        base.onUnhandledKeyEvent(view, event);
        int j = depthCounter + 89;
        stateCounter = j % 128;
        if (j % 2 == 0) {
            int zero = 97 / 0;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int i = depthCounter + 21;
        stateCounter = i % 128;
        try {
            delegateClient.shouldInterceptRequest(view, url);
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = 269 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int rotation = 29 - View.resolveSizeAndState(0, 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decodeString(shift, rotation, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43, true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int j = depthCounter + 107;
            stateCounter = j % 128;
            if (j % 2 != 0) {
                return base.shouldInterceptRequest(view, url);
            }
            base.shouldInterceptRequest(view, url);
            throw null;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        int i = stateCounter + 11;
        depthCounter = i % 128;
        try {
            delegateClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable t) {
            String tag = decodeText(new int[]{}, "", false).intern();
            int shift = TextUtils.indexOf("", "", 0, 0) + 268;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(tag, decodeString(shift, 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43, true, "").intern(), t, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            int j = depthCounter + 43;
            stateCounter = j % 128;
            if (j % 2 != 0) {
                return base.shouldOverrideKeyEvent(view, event);
            }
            base.shouldOverrideKeyEvent(view, event);
            throw null;
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int i = depthCounter + 121;
        stateCounter = i % 128;
        return shouldOverrideUrl(view, url, false);
    }

    @Override
    public final WebViewClient getWebViewClient() {
        int i = depthCounter + 101;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            return baseClient;
        }
        throw null;
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
        int i = depthCounter + 75;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int branch = 0;
            int hashCode = methodName.hashCode();
            if (hashCode != 368095040) {
                if (hashCode != 381550901 || !methodName.equals(decodeText(new int[]{}, "", false).intern())) {
                    branch = -1;
                } else {
                    int j = depthCounter + 81;
                    stateCounter = j % 128;
                    if (j % 2 == 0) {
                        branch = 1;
                    }
                }
            } else if (!methodName.equals(decodeString(269 - TextUtils.getOffsetAfter("", 0), (android.os.Process.myTid() >> 22) + 14, Color.alpha(0) + 18, true, "").intern())) {
                branch = -1;
            } else {
                branch = 1;
            }
            if (branch != 0) {
                if (branch != 1) {
                    return null;
                }
                return getDelegate();
            }
            return getWebViewClient();
        }
        methodName.hashCode();
        throw null;
    }

    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int i = depthCounter + 57;
        stateCounter = i % 128;
        boolean overridden = shouldOverrideRequest(view, request, false);
        int j = depthCounter + 71;
        stateCounter = j % 128;
        if (j % 2 != 0) {
            return overridden;
        }
        throw null;
    }

    @Override
    @RequiresApi(api = 23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int i = depthCounter + 73;
        stateCounter = i % 128;
        try {
            delegateClient.onReceivedError(view, request, error);
        } catch (Throwable th) {
            ErrorReporter.report(decodeText(new int[]{}, "", false).intern(), decodeText(new int[]{}, "", true).intern(), th, false);
        }
        WebViewClient base = baseClient;
        if (base == null) {
            super.onReceivedError(view, request, error);
            return;
        }
        int j = depthCounter + 115;
        stateCounter = j % 128;
        base.onReceivedError(view, request, error);
        int k = depthCounter + 125;
        stateCounter = k % 128;
    }

    @Override
    @RequiresApi(api = 21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            delegateClient.shouldInterceptRequest(view, request);
            int i = stateCounter + 69;
            depthCounter = i % 128;
        } catch (Throwable th) {
            String tag = decodeText(new int[]{}, "", false).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag, decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 268, 29 - ExpandableListView.getPackedPositionGroup(0L), MotionEvent.axisFromString("") + 44, true, "").intern(), th, false);
        }
        WebViewClient base = baseClient;
        if (base != null) {
            return base.shouldInterceptRequest(view, request);
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        int i = depthCounter + 89;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int zero = 70 / 0;
        }
        return response;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
