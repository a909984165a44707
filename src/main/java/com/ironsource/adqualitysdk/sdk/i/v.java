package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.ironsource.adqualitysdk.sdk.bridge.AbstractTracker;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityLifecycleRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.ErrorReporter;
import com.ironsource.adqualitysdk.sdk.bridge.JsonUtils;
import com.ironsource.adqualitysdk.sdk.bridge.Logger;
import com.ironsource.adqualitysdk.sdk.bridge.TaskExecutor;
import com.ironsource.adqualitysdk.sdk.bridge.Tracker;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewTracker;
import com.ironsource.adqualitysdk.sdk.bridge.g90jx8q;

import org.json.JSONObject;

public final class v extends AbstractTracker {

    private static char B1a9m = '\uecc5';
    private static char Q6QJk40y = '\uaee2';
    private static char g90jx8q = '\u5842';
    private static char v7 = '\u1159';
    private final Map<WebView, WebViewTracker> lD6 = new WeakHashMap();
    private final Map<View, v> GW7fsN = new WeakHashMap();
    private final Map<View, View.OnLayoutChangeListener> v2H = new WeakHashMap();
    b l6K = new b();
    Class w3K;
    final List<View> jOJ36m = new ArrayList<>();
    private je a0Qci;
    private ij c00;
    private View.OnLayoutChangeListener vuT47;

    v(JSONObject configJson, ij filter) {
        XIQUr(configJson, filter);
        v7();
    }

    /**
     * Initialize the tracker with the provided JSON configuration and view filter.
     * 
     * @param jsonConfig  JSON object containing the tracker configuration
     * @param filter      Optional filter to determine which views should be tracked
     */
    final void XIQUr(JSONObject jsonConfig, ij filter) {
        this.l6K = new b(jsonConfig);
        this.c00 = filter;
    }

    /**
     * Cleans up all resources and listeners associated with this tracker.
     */
    final void a0Qci() {
        setDelegate(null);
        iw.ﾒ().ﾒ(this.a0Qci);
        Set<View> trackedViews = new HashSet<>(this.v2H.keySet());
        this.v2H.clear();
        for (View view : trackedViews) {
            view.removeOnLayoutChangeListener(this.vuT47);
        }
    }

    @Override
    protected final String getEventName(Object obj) {
        return XEk453();
    }

    /**
     * Creates the layout change listener and registers an observer that adds it to
     * or removes it from views.
     */
    private void v7() {
        this.vuT47 = new View.OnLayoutChangeListener() {
            private static char w2D182z = '\u0005';
            private static char[] nhXxQ57 = {};

            // Decodes an obfuscated string.
            private static String m50U64(byte offset, String encrypted, int length) {
                char[] chars = encrypted != null ? encrypted.toCharArray() : null;
                String result;
                synchronized (i.ﮐ) {
                    char[] table = nhXxQ57;
                    char size = w2D182z;
                    char[] out = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        out[length] = (char) (chars[length] - offset);
                    }
                    if (length > 1) {
                        i.ｋ = 0;
                        while (true) {
                            int index = i.ｋ;
                            if (index >= length) {
                                break;
                            }
                            i.ﾇ = chars[index];
                            i.ﻛ = chars[i.ｋ + 1];
                            if (i.ﾇ == i.ﻛ) {
                                out[i.ｋ] = (char) (i.ﾇ - offset);
                                out[i.ｋ + 1] = (char) (i.ﻛ - offset);
                            } else {
                                i.ﾒ = i.ﾇ / size;
                                i.ﱟ = i.ﾇ % size;
                                i.ﻐ = i.ﻛ / size;
                                i.ﺙ = i.ﻛ % size;
                                if (i.ﱟ == i.ﺙ) {
                                    i.ﾒ = (i.ﾒ + size - 1) % size;
                                    i.ﻐ = (i.ﻐ + size - 1) % size;
                                    int first = i.ﾒ * size + i.ﱟ;
                                    int second = i.ﻐ * size + i.ﺙ;
                                    int pos = i.ｋ;
                                    out[pos] = table[first];
                                    out[pos + 1] = table[second];
                                } else if (i.ﾒ == i.ﻐ) {
                                    i.ﱟ = (i.ﱟ + size - 1) % size;
                                    i.ﺙ = (i.ﺙ + size - 1) % size;
                                    int first = i.ﾒ * size + i.ﱟ;
                                    int second = i.ﻐ * size + i.ﺙ;
                                    int pos = i.ｋ;
                                    out[pos] = table[first];
                                    out[pos + 1] = table[second];
                                } else {
                                    int first = i.ﾒ * size + i.ﺙ;
                                    int second = i.ﻐ * size + i.ﱟ;
                                    int pos = i.ｋ;
                                    out[pos] = table[first];
                                    out[pos + 1] = table[second];
                                }
                            }
                            i.ｋ += 2;
                        }
                    }
                    result = new String(out);
                }
                return result;
            }

            // Layout change listener that triggers view handling when a view's layout changes
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    v.this.ﾇ(view);
                } catch (Throwable e) {
                    ErrorReporter.report(m50U64((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 41),
                            "",
                            14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                            m50U64((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37),
                            "",
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 23).intern(), e, false);
                }
            }
        };
        this.a0Qci = new je() {
            @Override
            public final void ｋ(View view) {
                view.addOnLayoutChangeListener(v.this.vuT47);
                v.this.v2H.put(view, v.this.vuT47);
            }

            @Override
            public final void ﾒ(View view) {
                view.removeOnLayoutChangeListener(v.this.vuT47);
                v.this.v2H.remove(view);
            }
        };
        iw.ﾒ().ﾇ(this.a0Qci);
    }

    // Processes a view to determine if it should be tracked based on current configuration
    public final void ﾇ(View view) {
        try {
            if (this.w3K == null) {
                this.w3K = Class.forName(this.l6K.s7);
            }

            Activity activity = ActivityLifecycleRegistry.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Views shown in one of the excluded activities are skipped
            if (!this.l6K.vuT47.isEmpty()) {
                Activity viewActivity = jy.ﾇ(view);
                if (viewActivity != null && this.l6K.vuT47.contains(viewActivity.getClass().getName())) {
                    return;
                }
            }
            TaskExecutor.execute(new v$N0S3hxJP(this, activity, view));
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.error(B1a9m("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14).intern(),
                B1a9m("", (ViewConfiguration.getEdgeSlop() >> 16) + 20).intern() + this.l6K.s7
                + B1a9m("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3).intern() + e.getLocalizedMessage());
        }
    }

    // Decodes an obfuscated string.
    private static String B1a9m(String encrypted, int length) {
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (l.ﻛ) {
            char[] out = new char[chars.length];
            l.ﾇ = 0;
            char[] block = new char[2];
            while (true) {
                int index = l.ﾇ;
                if (index >= chars.length) {
                    return new String(out, 0, length);
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + v7 ^ (block[0] >>> 5) + Q6QJk40y;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + g90jx8q ^ (block[1] >>> 5) + B1a9m;
                    sum -= 40503;
                }
                int pos = l.ﾇ;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                l.ﾇ = pos + 2;
            }
        }
    }

    // Starts tracking the view itself, or the web views found under it, once they pass the filters
    private void m03D3(View view, b config) {
        if (!GW7fsN(view)) {
            return;
        }
        if (config.g90jx8q) {
            if (this.GW7fsN.get(view) == null) {
                this.GW7fsN.put(view, this);
                trackShow(new JSONObject(), view, null);
                return;
            }
            if (config.B1a9m) {
                trackShow(new JSONObject(), view, null);
            }
            return;
        }
        List<WebView> webViews = new ArrayList<>();
        jy.ﾇ(view, WebView.class, false, config.v7, config.c00, config.a0Qci, webViews);
        if (view instanceof WebView) {
            webViews.add((WebView) view);
        }
        for (WebView webView : webViews) {
            // Already tracked
            if (this.GW7fsN.get(webView) != null) {
                continue;
            }
            if (webView.getClass().getName().startsWith(config.XIQUr)) {
                g90jx8q webViewTracker = new g90jx8q();
                this.lD6.put(webView, webViewTracker);
                String name = config.XEk453;
                List<String> parts;
                if (TextUtils.isEmpty(config.rzZ1)) {
                    parts = null;
                } else {
                    parts = Arrays.asList(config.rzZ1
                            .split(B1a9m("", 1 - TextUtils.getOffsetAfter("", 0)).intern()));
                }
                webViewTracker.vuT47(name, parts, config.Q6QJk40y, config.m03D3, config.c921dP,
                        config.B23cLdvH);
                webViewTracker.setDelegate(m50U64());
                webViewTracker.trackWebView(webView);
                webViewTracker.setSessionId(Integer.toHexString(webView.hashCode()));
                this.GW7fsN.put(webView, this);
            }
        }
    }

    // Forwards the web view callbacks to this tracker.
    private Tracker<WebView, Activity> m50U64() {
        return new Tracker() {
            @Override
            public final void trackClick(JSONObject json, Object view, Object activity) {
                v.this.trackClick(json, (WebView) view, (Activity) activity);
            }

            @Override
            public final void trackClose(JSONObject json, Object view, Object activity) {
                v.this.trackClose(json, (WebView) view, (Activity) activity);
            }

            @Override
            public final void trackInstall(JSONObject json, Object view, Object activity) {
                v.this.trackInstall(json, (WebView) view, (Activity) activity);
            }

            @Override
            public final void trackTap(JSONObject json, Object view, Object activity) {
                v.this.trackTap(json, (WebView) view, (Activity) activity);
            }

            @Override
            public final void trackShow(JSONObject json, Object view, Object activity) {
                v.this.trackShow(json, (WebView) view, (Activity) activity);
            }

            @Override
            public final void trackCloseWithExtra(JSONObject json, Object view, Object value, Object activity) {
                v.this.trackCloseWithExtra(json, (WebView) view, value, (Activity) activity);
            }

            @Override
            public final void trackInstallWithExtra(JSONObject json, Object view, Object value, Object activity) {
                v.this.trackInstallWithExtra(json, (WebView) view, value, (Activity) activity);
            }

            @Override
            public final void trackTapWithExtra(JSONObject json, Object view, Object value, Object activity) {
                v.this.trackTapWithExtra(json, (WebView) view, value, (Activity) activity);
            }
        };
    }

    // Handles each of the given views with the current configuration
    final void rzZ1(List<View> views) {
        for (int index = 0; index < views.size(); index++) {
            m03D3(views.get(index), this.l6K);
        }
    }

    /**
     * Checks if the given view is trackable based on the current configuration and filter.
     * 
     * @param view The view to check for trackability
     * @return true if no filter is set, or if the view's package matches and the filter accepts the view
     */
    private boolean GW7fsN(View view) {
        if (this.c00 != null && !(v2H(view, this.l6K.GW7fsN) && this.c00.ﾇ(view))) {
            return false;
        }
        return true;
    }

    /**
     * Collects views of the given class, from the whole activity when rootView is null,
     * otherwise from rootView.
     * 
     * @param activity     The activity to search in if rootView is null
     * @param rootView     The root view to start searching from
     * @param viewClass    The class type of views to collect
     * @param searchOption Option passed on to the search
     * @param idFilter     Integer filter passed on to the search
     * @param nameFilter   String filter passed on to the search
     * @param result       List to which matching views will be added
     * @param <E>          The type of View to collect
     */
    static <E extends View> void s7(Activity activity, View rootView, Class<E> viewClass, boolean searchOption, List<Integer> idFilter, List<String> nameFilter, List<E> result) {
        if (rootView == null) {
            jy.ﾒ(activity, viewClass, searchOption, idFilter, nameFilter, result);
        } else {
            jy.ﾇ(rootView, viewClass, false, searchOption, idFilter, nameFilter, result);
        }
    }

    /**
     * Checks if the given view's package starts with one of the given prefixes.
     * 
     * @param view The view to check
     * @param packagePrefixes List of prefixes to check the view's package against
     * @return true if the list is null or empty or one of the prefixes matches, false otherwise
     */
    private static boolean v2H(View view, List<String> packagePrefixes) {
        if (packagePrefixes == null || packagePrefixes.isEmpty()) {
            return true;
        }
        String packageName = view.getClass().getPackage().getName();
        for (String entry : packagePrefixes) {
            String prefix = vuT47(entry);
            if (!TextUtils.isEmpty(prefix) && packageName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    // Cuts the value down to its first three split parts; null when the value is empty
    private static String vuT47(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<String> parts = Arrays.asList(value.split(B1a9m("", KeyEvent.getDeadChar(0, 0) + 3).intern()));
        if (parts.size() <= 3) {
            return value;
        }
        return TextUtils.join(B1a9m("", TextUtils.getCapsMode("", 0, 0) + 1).intern(), parts.subList(0, 3));
    }

    private static String XEk453() {
        return null;
    }

    public final class b {
        private static long N0S3hxJP;
        private static int m50U64 = 30;
        private static int nhXxQ57;
        private static char w2D182z = '\u8c90';
        private boolean B1a9m;
        private boolean B23cLdvH;
        private boolean Q6QJk40y;
        private String XEk453;
        private String XIQUr;
        private boolean c921dP;
        private boolean g90jx8q;
        boolean lD6;
        private boolean m03D3;
        private String rzZ1;
        private String s7;
        boolean v7;
        List<Integer> c00 = new ArrayList<>();
        private List<String> vuT47 = new ArrayList<>();
        List<String> a0Qci = new ArrayList<>();
        private List<String> GW7fsN = new ArrayList<>();

        public b() {
        }

        /**
         * Reads the configuration from the provided JSON object.
         * 
         * @param jsonConfig JSONObject containing the tracker configuration parameters
         */
        public b(JSONObject jsonConfig) {
            int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
            int shift = 129 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float pointLength = PointF.length(0.0F, 0.0F);
            Q6QJk40y(jsonConfig.optString(Ci9e(length, shift,
                    "",
                    11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), false).intern()));
            lD6(jsonConfig.optString(Ci9e(Color.blue(0) + 13, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 129,
                    "",
                    TextUtils.indexOf("", '0', 0, 0) + 13, false).intern()));
            GW7fsN(jsonConfig.optString(Ci9e(10 - (ViewConfiguration.getTapTimeout() >> 16),
                    ExpandableListView.getPackedPositionChild(0L) + 133,
                    "", 2 - View.resolveSize(0, 0), true).intern()));
            B23cLdvH(jsonConfig.optBoolean(Wi67u((char) (View.combineMeasuredStates(0, 0) + 41479),
                    ViewConfiguration.getDoubleTapTimeout() >> 16,
                    "",
                    "", "").intern()));
            float maxVolume = AudioTrack.getMaxVolume();
            jsonConfig.optBoolean(Wi67u((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52976),
                    View.MeasureSpec.getSize(0),
                    "",
                    "", "").intern());
            int splitLength = 8 - ImageFormat.getBitsPerPixel(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            jOJ36m(jsonConfig.optString(Ci9e(splitLength,
                    135 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    "", 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    true).intern()));
            vuT47(jsonConfig.optBoolean(Ci9e((KeyEvent.getMaxKeyCode() >> 16) + 10,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 130,
                    "", 4 - View.resolveSizeAndState(0, 0, 0),
                    false).intern()));
            u71(jsonConfig.optBoolean(Wi67u((char) (ExpandableListView.getPackedPositionGroup(0L) + 37361),
                    Drawable.resolveOpacity(0, 0),
                    "",
                    "", "").intern()));
            I41J7z1(jsonConfig.optBoolean(Wi67u((char) (android.os.Process.myPid() >> 22),
                    1228664235 - View.combineMeasuredStates(0, 0),
                    "", "", "")
                    .intern()));
            w3K(jsonConfig.optBoolean(Wi67u((char) (56923 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    -1374723075 - (ViewConfiguration.getTapTimeout() >> 16),
                    "", "",
                    "").intern(), true));
            B1a9m(jsonConfig.optBoolean(Ci9e(10 - TextUtils.getCapsMode("", 0, 0), 132 - TextUtils.lastIndexOf("", '0'),
                    "", 7 - Color.alpha(0), false).intern()));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            c921dP(jsonConfig.optBoolean(Wi67u((char) ((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 16912), Color.red(0) + 805071594,
                    "",
                    "", "").intern()));
            s7(jsonConfig.optBoolean(Ci9e(24 - Color.argb(0, 0, 0, 0), 131 - TextUtils.lastIndexOf("", '0'),
                    "",
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 22, false).intern(), true));
            v2H(JsonUtils.toList(jsonConfig.optJSONArray(Wi67u((char) KeyEvent.normalizeMetaState(0),
                    -1279600117 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    "", "", "").intern())));
            WpO(JsonUtils.toList(jsonConfig.optJSONArray(Ci9e(TextUtils.indexOf("", '0', 0, 0) + 19,
                    134 - View.resolveSizeAndState(0, 0, 0),
                    "",
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8, false).intern())));
            KKgO6T9l(JsonUtils.toList(jsonConfig.optJSONArray(Wi67u((char) (49528 - Color.blue(0)),
                    -918626970 - (KeyEvent.getMaxKeyCode() >> 16),
                    "", "",
                    "").intern())));
            c00(JsonUtils.toList(jsonConfig.optJSONArray(Wi67u((char) (Drawable.resolveOpacity(0, 0) + 24277),
                    -1081758491 - ImageFormat.getBitsPerPixel(0),
                    "", "",
                    "").intern())));
        }

        private b Q6QJk40y(String className) {
            this.s7 = className;
            return this;
        }

        private b lD6(String classNamePrefix) {
            this.XIQUr = classNamePrefix;
            return this;
        }

        private b GW7fsN(String name) {
            this.XEk453 = name;
            return this;
        }

        private b jOJ36m(String value) {
            this.rzZ1 = value;
            return this;
        }

        private b v2H(List<Integer> codes) {
            if (codes != null) {
                this.c00 = codes;
            }
            return this;
        }

        private b WpO(List<String> activityNames) {
            if (activityNames != null) {
                this.vuT47 = activityNames;
            }
            return this;
        }

        private b KKgO6T9l(List<String> list) {
            if (list != null) {
                this.a0Qci = list;
            }
            return this;
        }

        private b c00(List<String> packagePrefixes) {
            if (packagePrefixes != null) {
                this.GW7fsN = packagePrefixes;
            }
            return this;
        }

        private b c921dP(boolean enabled) {
            this.m03D3 = enabled;
            return this;
        }

        private b B23cLdvH(boolean enabled) {
            this.c921dP = enabled;
            return this;
        }

        private b I41J7z1(boolean enabled) {
            this.v7 = enabled;
            return this;
        }

        private b vuT47(boolean enabled) {
            this.g90jx8q = enabled;
            return this;
        }

        private b s7(boolean enabled) {
            this.lD6 = enabled;
            return this;
        }

        private b B1a9m(boolean enabled) {
            this.B23cLdvH = enabled;
            return this;
        }

        private b u71(boolean enabled) {
            this.B1a9m = enabled;
            return this;
        }

        private b w3K(boolean enabled) {
            this.Q6QJk40y = enabled;
            return this;
        }

        // Decodes an obfuscated string.
        private static String Ci9e(int length, int shift, String encrypted, int rotation, boolean reverse) {
            char[] chars = encrypted != null ? encrypted.toCharArray() : null;
            synchronized (d.ﾇ) {
                char[] out = new char[length];
                d.ﻛ = 0;
                while (true) {
                    int index = d.ﻛ;
                    if (index >= length) {
                        break;
                    }
                    d.ｋ = chars[index];
                    out[d.ﻛ] = (char) (d.ｋ + shift);
                    int pos = d.ﻛ;
                    out[pos] -= m50U64;
                    d.ﻛ = pos + 1;
                }
                if (rotation > 0) {
                    d.ﻐ = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int head = d.ﻐ;
                    System.arraycopy(copy, 0, out, length - head, head);
                    int tail = d.ﻐ;
                    System.arraycopy(copy, tail, out, 0, length - tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    d.ﻛ = 0;
                    while (true) {
                        int index = d.ﻛ;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = out[length - index - 1];
                        index++;
                        d.ﻛ = index;
                    }
                    out = reversed;
                }
                return new String(out);
            }
        }

        // Decodes an obfuscated string.
        private static String Wi67u(char key, int shift, String encrypted, String seedB, String seedA) {
            char[] stateA = seedA != null ? seedA.toCharArray() : null;
            char[] stateB = seedB != null ? seedB.toCharArray() : null;
            char[] input = encrypted != null ? encrypted.toCharArray() : null;
            synchronized (h.ﻐ) {
                char[] keyA = stateA.clone();
                char[] keyB = stateB.clone();
                keyA[0] = (char) (key ^ keyA[0]);
                keyB[2] += (char) shift;
                int length = input.length;
                char[] out = new char[length];
                h.ﾒ = 0;
                while (true) {
                    int index = h.ﾒ;
                    if (index >= length) {
                        return new String(out);
                    }
                    int second = (index + 2) % 4;
                    int third = (index + 3) % 4;
                    char next = h.ｋ = (char) ((keyA[index % 4] * 32718 + keyB[second]) % 65535);
                    keyB[third] = (char) ((keyA[third] * 32718 + keyB[second]) / 65535);
                    keyA[third] = next;
                    int pos = h.ﾒ;
                    out[pos] = (char) (int) (input[pos] ^ keyA[third] ^ N0S3hxJP ^ nhXxQ57 ^ w2D182z);
                    h.ﾒ = pos + 1;
                }
            }
        }
    }
}
