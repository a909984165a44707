/*
 * Exposes a fixed set of Five ad SDK calls through the handler map and class lookup that
 * BridgeBase consumes. createHandlers registers Handler2 callbacks under string keys produced by
 * decodeString or decryptString. Most callbacks cast entries of their argument list and call a
 * static call method, which calls a private accessor that reads or sets a value on a
 * FiveAdInterface, FiveAdConfig, FiveAdCustomLayout or the FiveAd singleton. resolveClass turns a
 * class name into one of the SDK's Class objects, and getSdkVersion reports the SDK's version
 * string. Nearly every method reads one of the static counters opIndex and opCounter, adds a
 * constant and stores the result modulo 128 in the other, so their values depend on the order of
 * all earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final bridge for the Five SDK; the name given to the constructor is passed unchanged to
 * BridgeBase, and every method here works only on static state.
 */
public final class FiveAdBridge extends BridgeBase {
    // Rolling counters; their parity picks the branches taken below
    private static int opIndex;
    /**
     * XORed, together with xorLongKey and xorIntKey, into every character decryptString emits; in
     * this class only the static initializer assigns it.
     */
    private static char xorCharKey;
    private static long xorLongKey;
    /**
     * Paired with opIndex: a method takes one of the two, adds a constant and stores the sum
     * modulo 128 into the other, so both stay in 0..127 as long as they start non-negative.
     */
    private static int opCounter;
    private static int xorIntKey;

    public FiveAdBridge(String name) {
        super(name);
    }

    static {
        // Starting opCounter at 1 fixes the first parity decisions; for example getSdkVersion
        // called first computes 1 + 95 = 96, sets opIndex to 96 and, 96 being even, returns the
        // version.
        xorCharKey = '\ufa10';
        opCounter = 1;
    }

    /**
     * Builds a fresh HashMap on each call with eleven entries, one per supported SDK operation;
     * the values are anonymous Handler2 instances, none of which reads its CallContext.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> handlerMap = new HashMap<String, Handler2>();
        // Each key comes from decodeString or decryptString with arguments computed from platform
        // calls; intern() gives equal keys one shared instance, while HashMap lookup still
        // compares with equals.
        handlerMap.put(decodeString(16777343 + android.graphics.Color.rgb(0, 0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8), 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Expects a FiveAdConfig at index 0; an empty list raises
                // IndexOutOfBoundsException and another type a ClassCastException before any SDK
                // call is made.
                return callGetAppId((FiveAdConfig) args.get(0));
            }
        });
        handlerMap.put(decryptString("", ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (KeyEvent.normalizeMetaState(0)), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return callGetSlotId((FiveAdInterface) args.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlerMap.put(decodeString(147 + TextUtils.getTrimmedLength(""), (char) (android.view.Gravity.getAbsoluteGravity(0, 0)), 20 + (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return callGetFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decodeString(-16777048 - android.graphics.Color.rgb(0, 0, 0), (char) (7794 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return callGetCreativeType((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decodeString(198 - android.graphics.Color.blue(0), (char) (6820 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 29 - (android.os.Process.myPid() >> 22)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return callGetAdParameter((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decryptString("", ExpandableListView.getPackedPositionGroup(0L), (char) (42420 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return callGetListener((FiveAdInterface) args.get(0));
            }
        });
        handlerMap.put(decryptString("", android.graphics.Color.argb(0, 0, 0, 0), (char) (27424 - android.view.Gravity.getAbsoluteGravity(0, 0)), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Setter handlers need two arguments, the ad at index 0 and the listener at index
                // 1, and return null because the wrapped call returns nothing.
                callSetListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        handlerMap.put(decryptString("", 1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (char) (52426 + (zoomControlsTimeout2 < 0L ? -1 : (zoomControlsTimeout2 == 0L ? 0 : 1))), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Ignores its argument list entirely, so it works even when the list is empty.
                return callGetFiveAdInstance();
            }
        });
        handlerMap.put(decodeString(227 - TextUtils.getTrimmedLength(""), (char) (34667 + View.resolveSizeAndState(0, 0, 0)), 35 + TextUtils.getCapsMode("", 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Unlike the other handlers this one casts index 0 to FiveAdCustomLayout, since
                // the advertiser name is read from that type rather than from FiveAdInterface.
                return callGetAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        float length = PointF.length(0.0f, 0.0f);
        handlerMap.put(decodeString(262 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), (char) (51385 + TextUtils.getTrimmedLength("")), 14 - ImageFormat.getBitsPerPixel(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                callSetLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decryptString("", packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1), (char) (1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                callSetViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        // Advances opIndex from opCounter once per map build; the computed parity is not consulted
        // before the map is returned.
        int step = opCounter + 15;
        opIndex = step % 128;
        int parity = step % 2;
        return handlerMap;
    }

    /**
     * The version comes from FiveAd.getSdkSemanticVersion; the char comparison only tests whether
     * step is odd, and the value is returned directly when step is even.
     */
    @Override
    public final String getSdkVersion() {
        int step = opCounter + 95;
        opIndex = step % 128;
        if ((step % 2 != 0 ? '\b' : '>') != '\b') {
            return FiveAd.getSdkSemanticVersion();
        }
        FiveAd.getSdkSemanticVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Maps a Five SDK class name to its class
    @Override
    final Class resolveClass(String className) {
        // Stays -1 unless a hash case below confirms the name, and -1 reaches the default branch
        // of the second switch, giving null.
        int classIndex = -1;
        // The hash switch narrows the name to at most one candidate and equals then confirms it,
        // so a different string that shares a hash code keeps classIndex at -1.
        switch (className.hashCode()) {
            case -962125644:
                if (className.equals(decryptString("", android.graphics.Color.argb(0, 0, 0, 0) + 547734506, (char) (KeyEvent.getMaxKeyCode() >> 16), "", "").intern())) {
                    int step = opCounter + 93;
                    opIndex = step % 128;
                    if (step % 2 == 0) {
                    }
                    classIndex = 12;
                    break;
                }
                break;
            case -939888073:
                if (className.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8, (char) (ViewConfiguration.getScrollBarSize() >> 8), "", "").intern())) {
                    classIndex = 2;
                    break;
                }
                break;
            case -853874964:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString(66 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (char) (ViewConfiguration.getLongPressTimeout() >> 16), 12 - android.view.View.combineMeasuredStates(0, 0)).intern())) {
                    classIndex = 5;
                    break;
                }
                break;
            case -624329424:
                if (className.equals(decodeString(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 18 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    classIndex = 3;
                    break;
                }
                break;
            case -189625759:
                if (className.equals(decryptString("", android.view.Gravity.getAbsoluteGravity(0, 0), (char) (3881 - android.view.View.MeasureSpec.getSize(0)), "", "").intern())) {
                    int step = opCounter + 95;
                    opIndex = step % 128;
                    classIndex = step % 2 != 0 ? 91 : 7;
                    break;
                }
                break;
            case -6611420:
                if (className.equals(decodeString(78 + TextUtils.indexOf("", '0', 0, 0), (char) (46921 - (ViewConfiguration.getLongPressTimeout() >> 16)), 15 + android.view.View.getDefaultSize(0, 0)).intern())) {
                    int step = opIndex + 37;
                    opCounter = step % 128;
                    classIndex = step % 2 == 0 ? 'a' : 6;
                    break;
                }
                break;
            case 636996201:
                if (className.equals(decryptString("", ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (56618 - android.graphics.Color.green(0)), "", "").intern())) {
                    classIndex = '\b';
                    break;
                }
                break;
            case 890103511:
                if (className.equals(decodeString(30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (15955 + TextUtils.getOffsetAfter("", 0)), 36 + TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    classIndex = 4;
                    break;
                }
                break;
            case 1252059573:
                int offset = 92 - TextUtils.indexOf("", "");
                char packedPositionGroup = (char) ExpandableListView.getPackedPositionGroup(0L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeString(offset, packedPositionGroup, 17 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))).intern())) {
                    classIndex = '\t';
                    break;
                }
                break;
            case 1508614908:
                if (className.equals(decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 595508388, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "", "").intern())) {
                    int step = opIndex + 45;
                    opCounter = step % 128;
                    int parity = step % 2;
                    classIndex = '\n';
                    break;
                }
                break;
            case 1835584239:
                if (className.equals(decodeString(109 + TextUtils.indexOf("", "", 0, 0), (char) android.graphics.Color.blue(0), 19 + TextUtils.lastIndexOf("", '0')).intern())) {
                    classIndex = 11;
                    break;
                }
                break;
            case 1942443945:
                if (className.equals(decodeString(TextUtils.indexOf("", "", 0, 0), (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 32768), 12 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    classIndex = 1;
                    break;
                }
                break;
            case 2104624789:
                long realtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (15947 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))), "", "").intern())) {
                    int step = opIndex + 63;
                    opCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 0;
                    break;
                }
                break;
        }
        // Maps the confirmed index to a Class; indexes 3 and 4 come from two different names yet
        // both resolve to FiveAdCustomLayout.
        switch (classIndex) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case '\b':
                return FiveAdListener.class;
            case '\t':
                return FiveAdVideoReward.class;
            case '\n':
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case '\f':
                return FiveAdViewEventListener.class;
            // Reached for -1 and for any index without its own case, so callers must handle a null
            // Class.
            default:
                return null;
        }
    }

    /**
     * Stores the load listener on the ad through setLoadListener, advancing opIndex from opCounter
     * before the call and opCounter from opIndex after it; nothing is returned.
     */
    static void callSetLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int step = opCounter + 5;
        opIndex = step % 128;
        int parity = step % 2;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        int nextStep = opIndex + 99;
        opCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the creative type read by getCreativeType; around that call it advances opIndex by
     * 31 from opCounter and then opCounter by 5 from the new opIndex.
     */
    static CreativeType callGetCreativeType(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 31;
        opIndex = step % 128;
        int parity = step % 2;
        CreativeType creativeType = getCreativeType(fiveAdInterface);
        int nextStep = opIndex + 5;
        opCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int quotient = 15 / 0;
                return creativeType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeType;
    }

    /**
     * The even flag is taken from the step computed before setViewEventListener runs, so the
     * listener is already set on the ad when the flag is examined.
     */
    static void callSetViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int step = opCounter + 41;
        opIndex = step % 128;
        boolean even = step % 2 == 0;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        if (even) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches the ad parameter through getAdParameter and returns it when opIndex + 81 is odd; for
     * instance opIndex 2 gives 83, odd, and the value is returned.
     */
    static String callGetAdParameter(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 81;
        opIndex = step % 128;
        int parity = step % 2;
        String adParameter = getAdParameter(fiveAdInterface);
        int nextStep = opIndex + 81;
        opCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return adParameter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The second step is computed from opCounter, which getAdvertiserName itself rewrites, so the
     * branch taken here depends on that nested call; an even sum returns the name.
     */
    static String callGetAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = opCounter + 91;
        opIndex = step % 128;
        int parity = step % 2;
        String advertiserName = getAdvertiserName(fiveAdCustomLayout);
        int nextStep = opCounter + 37;
        opIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return advertiserName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Starts from opIndex rather than opCounter, and passes the listener to setListener before the
     * parity flag is checked; no value is returned.
     */
    static void callSetListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int step = opIndex + 113;
        opCounter = step % 128;
        boolean even = step % 2 == 0;
        setListener(fiveAdInterface, fiveAdListener);
        if (even) {
            try {
                int quotient = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the slot id when opIndex + 75 is odd; getSlotId writes only opCounter, so opIndex
     * here still holds its value from before the call.
     */
    static String callGetSlotId(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 63;
        opCounter = step % 128;
        int parity = step % 2;
        String slotId = getSlotId(fiveAdInterface);
        int nextStep = opIndex + 75;
        opCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return slotId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns whatever getListener yields without a parity check of its own; both of its steps
     * read opIndex and write opCounter.
     */
    static FiveAdListener callGetListener(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 87;
        opCounter = step % 128;
        int parity = step % 2;
        FiveAdListener listener = getListener(fiveAdInterface);
        int nextStep = opIndex + 111;
        opCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return listener;
    }

    /**
     * Reads the tag before testing the flag computed from opCounter + 33; with opCounter at 1 the
     * step is 34, even, so the tag is returned directly.
     */
    static String callGetFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 33;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        String fiveAdTag = getFiveAdTag(fiveAdInterface);
        if (odd) {
            try {
                int quotient = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fiveAdTag;
    }

    /**
     * Gives the FiveAd singleton from getFiveAdInstance when opCounter + 109 is even; with
     * opCounter 1 that is 110, so the singleton is returned.
     */
    static FiveAd callGetFiveAdInstance() {
        int step = opCounter + 109;
        opIndex = step % 128;
        if (step % 2 == 0) {
            return getFiveAdInstance();
        }
        getFiveAdInstance();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * When opCounter + 21 is even the app id from getAppId is returned; with opCounter 1 the step
     * is 22, getAppId sees the same 22 and, since 1 + 115 = 116 is even, returns the config's
     * appId field.
     */
    static String callGetAppId(FiveAdConfig fiveAdConfig) {
        int step = opCounter + 21;
        opIndex = step % 128;
        if (step % 2 == 0) {
            return getAppId(fiveAdConfig);
        }
        getAppId(fiveAdConfig);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Asks the ad for its creative type; both steps read opCounter and write opIndex, and the
     * value is returned when opCounter + 55 is even.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAd) {
        int step = opCounter + 19;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        CreativeType creativeType = fiveAd.getCreativeType();
        int nextStep = opCounter + 55;
        opIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 'C' : '<') == '<') {
            return creativeType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the listener currently set on the ad; when opCounter + 125 is even it returns that
     * listener after advancing opCounter from opIndex by 101.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 125;
        opIndex = step % 128;
        if ((step % 2 != 0 ? 'D' : ')') != 'D') {
            FiveAdListener listener = fiveAdInterface.getListener();
            int nextStep = opIndex + 101;
            opCounter = nextStep % 128;
            int parity = nextStep % 2;
            return listener;
        }
        fiveAdInterface.getListener();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes the listener straight to FiveAdInterface.setListener; step comes from opIndex + 93,
     * and an odd step gives branch 'P' and returns at once.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int step = opIndex + 93;
        opCounter = step % 128;
        int branch = step % 2 == 0 ? 'O' : 'P';
        fiveAdInterface.setListener(fiveAdListener);
        if (branch != 'O') {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the load listener on the ad before checking parity, so the SDK state changes whatever
     * branch follows; the even path then advances opCounter from opIndex by 19.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int step = opCounter + 19;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        if (odd) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            int nextStep = opIndex + 19;
            opCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? '>' : 'A') != 'A') {
                try {
                    int quotient = 64 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Reads the advertiser name from the custom layout; when opIndex + 91 is odd the chosen char
     * is '.', not 5, and the name is returned directly.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = opCounter + 3;
        opIndex = step % 128;
        int parity = step % 2;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        int nextStep = opIndex + 91;
        opCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? (char) 5 : '.') != 5) {
            return advertiserName;
        }
        try {
            int quotient = 90 / 0;
            return advertiserName;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the ad's tag; the branch is chosen by opCounter + 15, where an even sum yields '<' and
     * returns the tag.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 41;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        int nextStep = opCounter + 15;
        opIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? (char) 15 : '<') != 15) {
            return fiveAdTag;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The app id is a public field on FiveAdConfig read directly rather than through a getter; on
     * the even path it is returned when opCounter + 115 is also even.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int step = opCounter + 21;
        opIndex = step % 128;
        boolean even = step % 2 == 0;
        String appId = fiveAdConfig.appId;
        if (!even) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            int nextStep = opCounter + 115;
            opIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? '.' : (char) 0) != 0) {
                return appId;
            }
            try {
                int quotient = 23 / 0;
                return appId;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Hands the listener to FiveAdInterface.setViewEventListener; on an even step from opCounter +
     * 107 it advances opIndex once more from opCounter by 27 and returns.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int step = opCounter + 107;
        opIndex = step % 128;
        boolean odd = step % 2 != 0;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (!odd) {
            int nextStep = opCounter + 27;
            opIndex = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ad parameter when opIndex + 91 is odd, recording that sum modulo 128 in
     * opCounter first.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 91;
        opCounter = step % 128;
        if ((step % 2 == 0 ? '(' : ')') != '(') {
            return fiveAdInterface.getAdParameter();
        }
        fiveAdInterface.getAdParameter();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string with a four-slot rolling key derived from the seed and state texts
    private static String decryptString(String seedText, int shift, char mask, String stateText, String cipherText) {
        // Each text becomes a char array only when non-null; the clones below need seed and state
        // non-null, and the loop needs the cipher text.
        char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        // Holding the lock keeps concurrent decodes from interleaving on DecodeState.row and
        // DecodeState.current, the loop cursor and scratch value; decodeString locks the same
        // object.
        synchronized (DecodeState.lock) {
            // Working on clones leaves the arrays built from seed and state as they were while the
            // four key slots are overwritten during decoding.
            char[] seedChars = seed.clone();
            char[] stateChars = state.clone();
            // mask and shift alter the key before the first output char; the loop then indexes
            // slots 0 to 3 of both arrays, so each needs four chars once the cipher text is four
            // chars long.
            seedChars[0] = (char) (mask ^ seedChars[0]);
            stateChars[2] += (char) shift;
            int length = cipher.length;
            char[] outArr = new char[length];
            DecodeState.row = 0;
            while (DecodeState.row < length) {
                int row = DecodeState.row;
                // Slots rotate with the row: row 0 reads state slot 2 and writes slot 3, row 1
                // reads slot 3 and writes slot 0, and row 5 again reads slot 3 and writes slot 0.
                int source = (row + 2) % 4;
                int target = (row + 3) % 4;
                // The new key char is (seed[row % 4] * 32718 + state[source]) modulo 65535; the
                // quotient by 65535 of a similar sum built from seed[target] becomes the new carry
                // in state[target].
                char mixed = DecodeState.current = (char) (((seedChars[row % 4] * 32718) + stateChars[source]) % 65535);
                stateChars[target] = (char) (((seedChars[target] * 32718) + stateChars[source]) / 65535);
                seedChars[target] = mixed;
                // The key char just stored in seed[target] is XORed with the cipher char and the
                // three static keys; the long and int keys widen the expression, and the char cast
                // keeps the low 16 bits.
                outArr[row] = (char) (int) (cipher[row] ^ seedChars[target] ^ xorLongKey ^ xorIntKey ^ xorCharKey);
                DecodeState.row = row + 1;
            }
            return new String(outArr);
        }
    }

    private static FiveAd getFiveAdInstance() {
        int step = opCounter + 27;
        opIndex = step % 128;
        int parity = step % 2;
        FiveAd singleton = FiveAd.getSingleton();
        int nextStep = opCounter + 87;
        opIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return singleton;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int step = opIndex + 41;
        opCounter = step % 128;
        boolean odd = step % 2 != 0;
        String slotId = fiveAdInterface.getSlotId();
        int nextStep = opIndex + 37;
        opCounter = nextStep % 128;
        int parity = nextStep % 2;
        return slotId;
    }

    // Decodes a slice of the embedded table
    private static String decodeString(int offset, char mask, int length) {
        // Holding the lock keeps concurrent decodes from interleaving on the shared
        // DecodeState.position cursor.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.position = 0;
            while (DecodeState.position < length) {
                // Output char i is table[offset + i] XOR (i * mixKey) XOR mask, narrowed to char;
                // for i = 0 the product is 0, so the first char is just table[offset] XOR mask.
                chars[DecodeState.position] = (char) ((encodedTable[offset + DecodeState.position] ^ (DecodeState.position * mixKey)) ^ mask);
                int position = DecodeState.position + 1;
                DecodeState.position = position;
            }
            return new String(chars);
        }
    }

    /**
     * decodeString reads entries offset through offset + length - 1, so every offset and length
     * passed must stay within this array.
     */
    private static char[] encodedTable = new char[0];
    /**
     * Multiplied by the position in decodeString; the long product is cut to its low 16 bits by
     * the char cast before it is XORed into the table entry.
     */
    private static long mixKey = -7400477772771666913L;

}
