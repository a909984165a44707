/*
 * Tracks a set of WebViews for ad sessions and turns what happens inside them into JSON events for
 * the base tracker. Each WebView gets a session object in a weak map and its own listener, and is
 * rechecked on every layout change. When tracking is on and the session is ready, the check
 * attaches a client where needed and tells the shared session info. Listener callbacks turn page
 * starts, load changes and '?'-separated messages into events sent through the superclass.
 * Subclasses supply the per-WebView extras of type T, and init should run before WebViews are
 * added because trackWebView and the listeners read its flags.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends AbstractTracker implements View.OnLayoutChangeListener {
    /**
     * Key schedule copied at the start of every decryptString call; the block loop reads entries 0
     * through 17, so it needs at least eighteen.
     */
    private static int[] decryptKey = {};
    private String sessionId;
    private SessionInfo sessionInfo;
    private boolean trackingEnabled;
    /**
     * Weak keys let an entry go when its WebView is garbage collected. containsKey on this map is
     * what stops a WebView being registered twice.
     */
    private Map<WebView, WebViewManager> webViewSessions = new WeakHashMap();
    /**
     * One listener per tracked WebView, kept so release can detach them from the sessions again.
     */
    private List<WebViewEventListener> listeners = new ArrayList();
    /**
     * Session of the first WebView tracked; later WebViews never replace it until release sets it
     * back to null.
     */
    private WebViewManager currentSession;
    private boolean openExternally;
    private boolean loadEvents;
    /**
     * URL prefixes that filter load events; null or empty lets every load through.
     */
    private List<String> whitelist;

    /**
     * Only stores settings; scriptEveryTime travels with the script into the new SessionInfo.
     * openExternally is read when a WebView is first tracked, so calling this later does not
     * change sessions already created.
     */
    final void init(String script, List<String> urlPrefixes, boolean trackingEnabled, boolean openExternally, boolean loadEvents, boolean scriptEveryTime) {
        this.trackingEnabled = trackingEnabled;
        this.openExternally = openExternally;
        this.sessionInfo = new SessionInfo(script, scriptEveryTime);
        this.loadEvents = loadEvents;
        this.whitelist = urlPrefixes;
    }

    /**
     * A null list is ignored; null or already tracked elements are skipped inside trackWebView.
     */
    public final void addWebViews(List<WebView> webViews) {
        if (!(webViews == null)) {
            Iterator iterator = webViews.iterator();

            while (iterator.hasNext()) {
                WebView element = (WebView) iterator.next();
                this.trackWebView(element);
            }

        }
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void trackClose(JSONObject jsonObject, Object webView, Object extras) {
        this.processMessage(jsonObject, (WebView) webView, (T) extras);
    }

    /**
     * Every listener is removed from every session, not only the one created for that WebView.
     * Once the map is cleared, the same WebViews can be tracked again as new.
     */
    public final void release() {
        Iterator webViewIterator = this.webViewSessions.keySet().iterator();

        while (webViewIterator.hasNext()) {
            WebView webView = (WebView) webViewIterator.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewManager session = this.webViewSessions.get(webView);
            Iterator listenerIterator = this.listeners.iterator();

            while (listenerIterator.hasNext()) {
                WebViewEventListener listener = (WebViewEventListener) listenerIterator.next();
                session.removeListener(listener);
            }
        }

        this.listeners.clear();
        this.currentSession = null;
        this.webViewSessions.clear();
    }

    @Override
    public final void trackTap(JSONObject msg, Object webView, Object extras) {
        this.sendEvent(msg, (WebView) webView, (T) extras);
    }

    /**
     * Null until a WebView has been tracked, and again after release.
     */
    public final WebView getCurrentWebView() {
        return !(this.currentSession != null) ? null : this.currentSession.getWebView();
    }

    /**
     * The first WebView tracked becomes the current session. updateWebView runs at once, and the
     * layout listener makes it run again on every later layout pass. The map entry is stored
     * before updateWebView, which looks the session up from the map.
     */
    public final void trackWebView(WebView webView) {
        if (!(webView == null) && !this.webViewSessions.containsKey(webView)) {
            WebViewManager session = WebViewManager.getInstance(webView,
                    decryptString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 10).intern(),
                    this.openExternally);
            if (this.currentSession == null) {
                this.currentSession = session;
            }

            this.webViewSessions.put(webView, session);
            WebViewEventListener listener = this.createListener();
            this.listeners.add(listener);
            session.addListener(listener);
            this.updateWebView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public final String getEventName(Object jsContext) {
        return this.sessionId;
    }

    /**
     * Visibility is added to msg itself, so the caller's object is changed.
     */
    public final void sendEvent(JSONObject msg, WebView webView, T extras) {
        putVisibility(msg, webView);
        super.trackTap(msg, webView, extras);
    }

    /**
     * Supplies the per-WebView value passed with each event the listeners send.
     */
    abstract T getExtras(WebView webView);

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Throwable error;
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (this.webViewSessions.containsKey(webView)) {
                    this.updateWebView(webView);
                }
            }
            return;
        } catch (Throwable exception) {
            error = exception;
        }

        // elapsedRealtime is positive on a running device, so the first length is 17 - 1 = 16.
        // getPressedStateDuration is far below 65536, so shifting it by 16 gives 0 and the second
        // length is 23.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ErrorReporter.report(
                decryptString(new int[]{}, 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                decryptString(new int[]{}, 23 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                error, false);
    }

    private void processMessage(JSONObject msg, WebView webView, T extras) {
        // The internal key is removed only from close messages here; click messages in the
        // listener get the same removal.
        msg.remove(JsonKeys.KEY_INTERNAL);
        super.trackClose(msg, webView, extras);
    }

    private WebViewClientProvider getCurrentBridge() {
        // Gives the client state of the first tracked WebView's session, whichever WebView an
        // event came from.
        return (this.currentSession != null ? 1 : 0) == 0 ? null : this.currentSession.getClientState();
    }

    /**
     * The session is read from the map, so the WebView must already be tracked. Nothing happens
     * while tracking is off or the session is not ready. Each time it is ready, sessionInfo is
     * notified again, which can repeat on every layout change.
     */
    private void updateWebView(WebView webView) {
        WebViewManager session = this.webViewSessions.get(webView);
        if (this.trackingEnabled) {
            if (session.isReady()) {
                // attachClient runs only when WebViewUtils does not allow the WebView as it is.
                if (!WebViewUtils.isAllowed(webView)) {
                    session.attachClient();
                }

                this.notifyViewReady(webView);
            }

        }
    }

    private void notifyViewReady(WebView webView) {
        this.sessionInfo.notifyReady(webView);
    }

    /**
     * The flag is true while the WebView is attached to a window, that is, while it has a window
     * token. A null WebView leaves the message unchanged.
     */
    private static void putVisibility(JSONObject msg, WebView webView) {
        if (!(webView == null)) {
            try {
                msg.put(JsonKeys.KEY_VISIBLE, webView.getWindowToken() != null);
            } catch (JSONException exception) {
                // the flag is left out of the message
            }
        }
    }

    // Decodes the URL-encoded payload into JSON; an empty object when it is blank or unparsable.
    private static JSONObject parseJson(String data) {
        // View.getDefaultSize(0, 0) returns 0, so the charset name is decoded with length 5. A
        // decoded string that is null or empty also ends in the empty object below, with nothing
        // logged.
        try {
            String decoded = URLDecoder.decode(data,
                    decryptString(new int[]{}, 5 - View.getDefaultSize(0, 0)).intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception exception) {
            // Decode failures and JSON syntax errors alike are logged here before falling through
            // to the empty object.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.error(
                    decryptString(new int[]{}, 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                    decryptString(new int[]{}, Drawable.resolveOpacity(0, 0) + 18).intern(),
                    exception);
        }
        return new JSONObject();
    }

    /**
     * Holds BlockCipher.lock because index, left and right are static fields shared with other
     * callers. Each int carries two chars, upper and lower 16 bits. Every two ints form one block
     * of two 32-bit halves. Each block runs 16 rounds of substitute-and-swap, then the last swap
     * is undone and keys 16 and 17 are XORed in. The output holds two chars per int, cut to
     * length.
     */
    private static String decryptString(int[] data, int length) {
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) decryptKey.clone();
            // index counts ints and moves forward by two per block. The loop reads data[pos + 1],
            // so data is read in pairs.
            BlockCipher.index = 0;
            while (true) {
                int pos = BlockCipher.index;
                if (pos >= data.length) {
                    return new String(out, 0, length);
                }
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                pos++;
                block[3] = (char) data[pos];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing the copied keys makes the rounds use them back to front. The second
                // reversal after the block puts them back in order for the next block.
                BlockCipher.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Swaps the halves back, because the final round's swap must not stand.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BlockCipher.reverseArray(keys);
                int outPos = BlockCipher.index;
                // A block that starts at int index 2 fills chars 4 through 7 of out.
                out[outPos << 1] = block[0];
                out[(outPos << 1) + 1] = block[1];
                out[(outPos << 1) + 2] = block[2];
                out[(outPos << 1) + 3] = block[3];
                BlockCipher.index = outPos + 2;
            }
        }
    }

    private WebViewEventListener createListener() {
        // Each tracked WebView gets its own instance, and each callback sends the event for the
        // WebView that raised it.
        return new WebViewEventListener() {
            private static int charOffset = 50;
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static char[] alphabet = {};
            private static int[] cipherKey = {};

            // Turns input into chars by reading it from the last element backwards, looking each
            // value up in alphabet shifted by offset, then subtracting charOffset. Input of length
            // 3, for example, puts the value from element 2 into output char 0. useBytes is true
            // and nothing shown assigns it, so the byte path is the one taken.
            private static String decodeTable(int[] codes, int offset, String chars, String bytes) {
                byte[] byteData;
                try {
                    byteData = bytes != null ? bytes.getBytes("") : null;
                } catch (UnsupportedEncodingException exception) {
                    throw new RuntimeException(exception);
                }
                char[] charData = chars != null ? chars.toCharArray() : null;
                String result;
                // DecodeState3 keeps index and length in shared static fields, so the whole decode
                // holds its lock.
                synchronized (DecodeState3.lock) {
                    char[] table = alphabet;
                    int shift = charOffset;
                    if (useBytes) {
                        char[] decoded = new char[DecodeState3.length = byteData.length];
                        DecodeState3.index = 0;
                        while (DecodeState3.index < DecodeState3.length) {
                            int pos = DecodeState3.index;
                            int last = DecodeState3.length - 1;
                            int current = DecodeState3.index;
                            decoded[pos] = (char) (table[byteData[last - current] + offset] - shift);
                            DecodeState3.index = current + 1;
                        }
                        return new String(decoded);
                    }
                    if (useChars) {
                        char[] decoded = new char[DecodeState3.length = charData.length];
                        DecodeState3.index = 0;
                        while (DecodeState3.index < DecodeState3.length) {
                            int pos = DecodeState3.index;
                            int last = DecodeState3.length - 1;
                            int current = DecodeState3.index;
                            decoded[pos] = (char) (table[charData[last - current] - offset] - shift);
                            DecodeState3.index = current + 1;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[DecodeState3.length = codes.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int pos = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
                        decoded[pos] = (char) (table[codes[last - current] - offset] - shift);
                        DecodeState3.index = current + 1;
                    }
                    result = new String(decoded);
                }
                return result;
            }

            // Same block scheme as decryptString, but it runs on cipherKey and holds the same
            // BlockCipher lock.
            private static String decryptBlocks(int[] data, int length) {
                synchronized (BlockCipher.lock) {
                    char[] block = new char[4];
                    char[] out = new char[data.length << 1];
                    int[] keys = (int[]) cipherKey.clone();
                    BlockCipher.index = 0;
                    while (true) {
                        int pos = BlockCipher.index;
                        if (pos >= data.length) {
                            return new String(out, 0, length);
                        }
                        block[0] = (char) (data[pos] >> 16);
                        block[1] = (char) data[pos];
                        block[2] = (char) (data[pos + 1] >> 16);
                        pos++;
                        block[3] = (char) data[pos];
                        BlockCipher.left = (block[0] << 16) + block[1];
                        BlockCipher.right = (block[2] << 16) + block[3];
                        BlockCipher.reverseArray(keys);
                        for (int round = 0; round < 16; round++) {
                            BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                            int swap = BlockCipher.left;
                            BlockCipher.left = BlockCipher.right;
                            BlockCipher.right = swap;
                        }
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                        BlockCipher.right = swap ^ keys[16];
                        BlockCipher.left ^= keys[17];
                        int leftValue = BlockCipher.left;
                        block[0] = (char) (leftValue >>> 16);
                        block[1] = (char) leftValue;
                        int rightValue = BlockCipher.right;
                        block[2] = (char) (rightValue >>> 16);
                        block[3] = (char) rightValue;
                        BlockCipher.reverseArray(keys);
                        int outPos = BlockCipher.index;
                        out[outPos << 1] = block[0];
                        out[(outPos << 1) + 1] = block[1];
                        out[(outPos << 1) + 2] = block[2];
                        out[(outPos << 1) + 3] = block[3];
                        BlockCipher.index = outPos + 2;
                    }
                }
            }

            @Override
            public final void onPageStarted(WebView view, String url) {
                try {
                    JSONObject loadData = new JSONObject();
                    loadData.put(JsonKeys.KEY_PAGE_URL, url);
                    loadData.put(JsonKeys.KEY_PAGE_STATE, JsonKeys.PAGE_STATE_STARTED);
                    JSONObject msg = new JSONObject();
                    msg.put(JsonKeys.KEY_PAGE_LOAD, loadData);
                    WebViewTracker.this.trackCloseWithExtra(msg, view, this, WebViewTracker.this.getExtras(view));
                } catch (Exception exception) {
                    ErrorReporter.report(
                            decodeTable(null, 126 - MotionEvent.axisFromString(""), null, "").intern(),
                            decryptBlocks(new int[]{}, 29 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                            exception, false);
                }

            }

            @Override
            public final void onPageFinished(WebView view) {
                WebViewTracker.this.updateWebView(view);
            }

            @Override
            public final void onReceivedError(WebView view, String url, String description) {
                // The description must hold a '?' (char 63). The command is the text before the
                // first '?' and the payload is everything after it. Without a '?', substring(0,
                // -1) throws StringIndexOutOfBoundsException.
                String code = description.substring(0, description.indexOf(63));
                String data = description.substring(description.indexOf(63) + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                // The command strings are decoded fresh on every callback and compared in order;
                // only the first match runs. The other commands send a tap-style event, an install
                // event with the current bridge, a click without the internal key, or an error
                // report.
                if (code.equals(decodeTable(null, TextUtils.getOffsetAfter("", 0) + 127, null, "").intern())) {
                    WebViewTracker.this.updateWebView(view);
                } else if (code.equals(decodeTable(null,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, null, "").intern())) {
                    // parseJson never returns null, so an unreadable payload still sends an empty
                    // event with visibility added.
                    JSONObject msg = WebViewTracker.parseJson(data);
                    WebViewTracker.this.sendEvent(msg, view, WebViewTracker.this.getExtras(view));
                } else if (code.equals(decryptBlocks(new int[]{},
                        6 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    JSONObject msg = WebViewTracker.parseJson(data);
                    WebViewTracker.this.trackInstallWithExtra(msg, view, WebViewTracker.this.getCurrentBridge(), WebViewTracker.this.getExtras(view));
                } else if (code.equals(decodeTable(null,
                        127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "").intern())) {
                    JSONObject msg = WebViewTracker.parseJson(data);
                    msg.remove(JsonKeys.KEY_INTERNAL);
                    WebViewTracker.this.trackClick(msg, view, WebViewTracker.this.getExtras(view));
                } else if (code.equals(decodeTable(null, 126 - TextUtils.indexOf("", '0', 0), null, "").intern())) {
                    // Fields missing from the payload come back from optString as empty strings,
                    // so the report is still sent.
                    JSONObject error = WebViewTracker.parseJson(data);
                    String property = error.optString(decodeTable(null,
                            127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern());
                    // complexToFraction(0, 0, 0) returns 0, so the key length is 127 - 0 = 127.
                    // Thread priorities run from -20 to 19, so (priority + 20) >> 6 is 0 and the
                    // next length is also 127.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String message = error.optString(decodeTable(null,
                            127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null, "").intern());
                    String stacktrace = error.optString(decodeTable(null,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, "").intern());
                    long uptimeMillis = SystemClock.uptimeMillis();
                    String detail = error.optString(decryptBlocks(new int[]{},
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern());
                    ErrorReporter.report(property, message, stacktrace, detail);
                }

            }

            @Override
            public final void onLoadChanged(WebView view, String url, boolean isMainFrame) {
                if (WebViewTracker.this.loadEvents) {
                    if (WebViewTracker.this.whitelist != null && !WebViewTracker.this.whitelist.isEmpty()) {
                        Iterator iterator = WebViewTracker.this.whitelist.iterator();

                        String prefix;
                        // Walks the prefixes until the URL starts with one. If no prefix matches,
                        // the load is dropped. The first match sends exactly one event, even when
                        // several prefixes fit.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            prefix = (String) iterator.next();
                        } while (!url.startsWith(prefix));

                        this.sendLoadEvent(view, url, isMainFrame);
                        return;
                    }
                    this.sendLoadEvent(view, url, isMainFrame);
                }
            }

            // The main-frame key is present only when the load is the main frame. If any put
            // fails, the error is logged and the partly filled object is still sent. The event
            // carries the first session's bridge, not necessarily the one for this view.
            private void sendLoadEvent(WebView view, String url, boolean isMainFrame) {
                JSONObject loadData = new JSONObject();

                try {
                    loadData.put(JsonKeys.KEY_URL, url);
                    loadData.put(JsonKeys.KEY_LOAD_TYPE,
                            decryptBlocks(new int[]{}, 2 - TextUtils.lastIndexOf("", '0')).intern());
                    loadData.put(JsonKeys.KEY_ORIGINAL_URL, view.getOriginalUrl());
                    if (isMainFrame) {
                        loadData.put(JsonKeys.KEY_MAIN_FRAME, true);
                    }
                } catch (JSONException exception) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Logger.error(
                            decodeTable(null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, "").intern(),
                            decryptBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 27).intern() + exception.getLocalizedMessage());
                }

                WebViewTracker.this.trackTapWithExtra(loadData, view, WebViewTracker.this.getCurrentBridge(), WebViewTracker.this.getExtras(view));
            }
        };
    }

}
