package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookAdapter extends BridgeBase {

    // Keys of the 16-round TEA-style string cipher (decodeTeaString).
    private static char cipherKey1 = '\u3f19';

    private static char cipherKey3 = '\u4aed';

    // Control-flow state updated on every call.
    private static int branchKey = 1;

    private static char cipherKey2 = '\u9367';

    // Side length of the character grid used by decodeGridString.
    private static char gridSize = '\u0007';

    private static char cipherKey0 = '\uf6db';

    private static int branchIndex;

    private static char[] gridTable = {};

    public FacebookAdapter(String name) {
        super(name);
    }

    private static String decodeShortConstant() {
        int i1 = branchIndex + 71;
        branchKey = i1 % 128;
        int i2;
        int i3;
        if ((i1 % 2 == 0 ? 45 : 3) != 3) {
            i2 = MotionEvent.axisFromString("") * 89;
            i3 = 33 - TextUtils.getTrimmedLength("");
        } else {
            i2 = MotionEvent.axisFromString("") + 9;
            i3 = 19 - TextUtils.getTrimmedLength("");
        }
        return decodeGridString("", i2, (byte) i3).intern();
    }

    private static String getViewPlacementId(AdView adView) {
        int i = branchKey + 57;
        branchIndex = i % 128;
        int i2 = i % 2;
        String placementId = adView.getPlacementId();
        int i3 = branchKey + 29;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return placementId;
    }

    static AdPlacementType accessAdapterPlacementType(AdAdapter adAdapter) {
        int i1 = branchIndex + 49;
        branchKey = i1 % 128;
        int i2 = i1 % 2 == 0 ? 34 : 99;
        AdPlacementType type = getAdapterPlacementType(adAdapter);
        if (i2 != 99) {
            try {
                int i3 = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = branchIndex + 67;
        branchKey = i3 % 128;
        if ((i3 % 2 == 0 ? 35 : 98) != 35) {
            return type;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void accessSetViewListener(AdView adView, AdListener adListener) {
        int i1 = branchKey + 39;
        branchIndex = i1 % 128;
        int i2 = i1 % 2;
        setViewListener(adView, adListener);
        int i3 = branchKey + 9;
        branchIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 7 : 22) == 22) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
        ViewReferenceMap viewReferenceMap = new ViewReferenceMap(weakHashMap, callContext);
        int i = branchIndex + 13;
        branchKey = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return viewReferenceMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static DynamicLoader accessDynamicLoader() {
        int i1 = branchIndex + 13;
        branchKey = i1 % 128;
        DynamicLoader loader;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            loader = getDynamicLoaderInternal();
            try {
                int i2 = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            loader = getDynamicLoaderInternal();
        }
        int i2 = branchKey + 53;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return loader;
    }

    // Decodes pairs of characters with a 16-round TEA-style cipher and keeps the first length characters.
    private static String decodeTeaString(String str, int length) {
        char[] cs = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cs1 = new char[cs.length];
            DecodeState.index = 0;
            char[] cs2 = new char[2];
            while (true) {
                int i2 = DecodeState.index;
                if (i2 >= cs.length) {
                    return new String(cs1, 0, length);
                }
                cs2[0] = cs[i2];
                i2++;
                cs2[1] = cs[i2];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    cs2[1] -= cs2[0] + i3 ^ (cs2[0] << 4) + cipherKey0 ^ (cs2[0] >>> 5) + cipherKey1;
                    cs2[0] -= cs2[1] + i3 ^ (cs2[1] << 4) + cipherKey2 ^ (cs2[1] >>> 5) + cipherKey3;
                    i3 -= 40503;
                }
                int i4 = DecodeState.index;
                cs1[i4] = cs2[0];
                cs1[i4 + 1] = cs2[1];
                DecodeState.index = i4 + 2;
            }
        }
    }

    static WeakHashMap accessWrapViewMap(FacebookAdapter adapter, WeakHashMap weakHashMap, CallContext callContext) {
        int i1 = branchIndex + 113;
        branchKey = i1 % 128;
        int i2 = i1 % 2;
        WeakHashMap<View, WeakReference<Object>> map = adapter.wrapViewMap(weakHashMap, callContext);
        int i3 = branchKey + 55;
        branchIndex = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }

    static String accessViewPlacementId(AdView adView) {
        int i1 = branchKey + 27;
        branchIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        if ((i2 != 0 ? 1 : 0) != 1) {
            String s = getViewPlacementId(adView);
            int i4 = branchKey + 49;
            branchIndex = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i3) != 1) {
                return s;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getViewPlacementId(adView);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static DynamicLoader getDynamicLoaderInternal() {
        int i = branchIndex + 9;
        branchKey = i % 128;
        DynamicLoader dynamicLoader;
        if ((i % 2 == 0 ? 15 : 28) != 15) {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        } else {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
            try {
                int i2 = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dynamicLoader;
    }

    private static void setViewListener(AdView adView, AdListener adListener) {
        int i = branchIndex + 123;
        branchKey = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        adView.setAdListener(adListener);
        if (i2 != 0) {
            try {
                int i3 = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = branchIndex + 125;
        branchKey = i3 % 128;
        int i4 = i3 % 2;
    }

    static String accessAdPlacementId(Ad ad) {
        int i1 = branchIndex + 21;
        branchKey = i1 % 128;
        int i2 = i1 % 2;
        String s = getAdPlacementId(ad);
        int i3 = branchIndex + 73;
        branchKey = i3 % 128;
        if ((i3 % 2 == 0 ? 98 : 22) != 98) {
            return s;
        }
        try {
            int i4 = 64 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String getAdPlacementId(Ad ad) {
        int i = branchKey + 109;
        branchIndex = i % 128;
        int i2 = i % 2 != 0 ? 57 : 44;
        String placementId = ad.getPlacementId();
        if (i2 != 44) {
            try {
                int i3 = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = branchIndex + 89;
        branchKey = i3 % 128;
        int i4 = i3 % 2;
        return placementId;
    }

    static void accessSetInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i1 = branchIndex + 31;
        branchKey = i1 % 128;
        int i2 = i1 % 2 == 0 ? 60 : 74;
        setInterstitialListener(interstitialAd, interstitialAdListener);
        if (i2 != 60) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i = branchKey + 115;
        branchIndex = i % 128;
        int i2 = i % 2;
        interstitialAd.setAdListener(interstitialAdListener);
        int i3 = branchIndex + 103;
        branchKey = i3 % 128;
        if ((i3 % 2 == 0 ? 46 : 61) != 61) {
            try {
                int i4 = 52 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static AdPlacementType getAdapterPlacementType(AdAdapter adAdapter) {
        int i = branchIndex + 111;
        branchKey = i % 128;
        int i2 = i % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        int i3 = branchIndex + 107;
        branchKey = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 84 / 0;
                return placementType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementType;
    }

    private static String decodeLongConstant() {
        int i1 = branchKey + 97;
        branchIndex = i1 % 128;
        int i2;
        int i3;
        if ((i1 % 2 != 0 ? 5 : 98) != 98) {
            i2 = 104 % View.getDefaultSize(0, 0);
            i3 = 32 >>> ViewConfiguration.getJumpTapTimeout() - 110;
        } else {
            i2 = View.getDefaultSize(0, 0) + 34;
            i3 = 78 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        }
        return decodeGridString("",
                i2, (byte) i3).intern();
    }

    // Decodes character pairs by their row and column in the character grid, shifting by offset for equal pairs.
    private static String decodeGridString(String str, int length, byte offset) {
        char[] cs = str != null ? str.toCharArray() : null;
        String s1;
        synchronized (DecodeState2.lock) {
            char[] cs1 = gridTable;
            char size = gridSize;
            char[] cs2 = new char[length];
            if (length % 2 != 0) {
                length--;
                cs2[length] = (char) (cs[length] - offset);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (true) {
                    int index = DecodeState2.index;
                    if (index >= length) {
                        break;
                    }
                    DecodeState2.first = cs[index];
                    DecodeState2.second = cs[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        cs2[DecodeState2.index] = (char) (DecodeState2.first - offset);
                        cs2[DecodeState2.index + 1] = (char) (DecodeState2.second - offset);
                    } else {
                        DecodeState2.firstRow = DecodeState2.first / size;
                        DecodeState2.firstColumn = DecodeState2.first % size;
                        DecodeState2.secondRow = DecodeState2.second / size;
                        DecodeState2.secondColumn = DecodeState2.second % size;
                        if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                            DecodeState2.firstRow = (DecodeState2.firstRow + size - 1) % size;
                            DecodeState2.secondRow = (DecodeState2.secondRow + size - 1) % size;
                            int i2 = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                            int i3 = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                            int pos = DecodeState2.index;
                            cs2[pos] = cs1[i2];
                            cs2[pos + 1] = cs1[i3];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            DecodeState2.firstColumn = (DecodeState2.firstColumn + size - 1) % size;
                            DecodeState2.secondColumn = (DecodeState2.secondColumn + size - 1) % size;
                            int i2 = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                            int i3 = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                            int pos = DecodeState2.index;
                            cs2[pos] = cs1[i2];
                            cs2[pos + 1] = cs1[i3];
                        } else {
                            int i2 = DecodeState2.firstRow * size + DecodeState2.secondColumn;
                            int i3 = DecodeState2.secondRow * size + DecodeState2.firstColumn;
                            int pos = DecodeState2.index;
                            cs2[pos] = cs1[i2];
                            cs2[pos + 1] = cs1[i3];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            s1 = new String(cs2);
        }
        return s1;
    }

    static String accessShortConstant() {
        int i = branchKey + 53;
        branchIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            return decodeShortConstant();
        }
        decodeShortConstant();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static String accessLongConstant() {
        int i1 = branchKey + 105;
        branchIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        String s;
        if ((i2 != 0 ? 0 : 1) != 1) {
            s = decodeLongConstant();
            try {
                int i4 = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = decodeLongConstant();
        }
        int i4 = branchIndex + 37;
        branchKey = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i3) == 0) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        FacebookAdapter self = this;
        hashMap.put(decodeGridString("",
                KeyEvent.getDeadChar(0, 0) + 24, (byte) (View.MeasureSpec.getSize(0) + 13)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessViewPlacementId((AdView) list.get(0));
            }
        });
        hashMap.put(decodeTeaString("",
                TextUtils.lastIndexOf("", '0') + 21).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessAdPlacementId((Ad) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        hashMap.put(decodeTeaString("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdapter.accessSetViewListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeTeaString("",
                (android.os.Process.myPid() >> 22) + 37).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessShortConstant();
            }
        });
        hashMap.put(decodeTeaString("",
                42 - Color.red(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessLongConstant();
            }
        });
        hashMap.put(decodeGridString("",
                24 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdapter.accessSetInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        int i1 = View.getDefaultSize(0, 0) + 16;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeGridString("", i1,
                (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessDynamicLoader();
            }
        });
        hashMap.put(decodeTeaString("",
                64 - AndroidCharacter.getMirror('0')).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessAdapterPlacementType((AdAdapter) list.get(0));
            }
        });
        hashMap.put(decodeTeaString("",
                27 - View.combineMeasuredStates(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdapter.accessWrapViewMap(self, (WeakHashMap) list.get(0), callContext);
            }
        });
        int i2 = branchKey + 59;
        branchIndex = i2 % 128;
        int i3 = i2 % 2;
        return hashMap;
    }

    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        int i1 = 4;
        int i2 = 1;
        int i3 = 0;
        int i4;
        switch (hashCode) {
            case -2107186802:
                {
                    if ((str.equals(decodeGridString("",
                            16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (byte) (69 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern()) ? 0 : i2) != 0) {
                        i4 = -1;
                        break;
                    }
                    int i5 = branchIndex + 15;
                    branchKey = i5 % 128;
                    i4 = i5 % 2 == 0 ? 106 : 19;
                    break;
                }
            case -1585374524:
                if ((str.equals(decodeTeaString("",
                        23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 25 : 79) != 79) {
                    i4 = 10;
                    break;
                }
                i4 = -1;
                break;
            case -1513928064:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeGridString("",
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
                            (byte) (75 - KeyEvent.keyCodeFromString(""))).intern())) {
                        i4 = 13;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case -1256969519:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeTeaString("",
                            20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int i5 = branchIndex + 7;
                        branchKey = i5 % 128;
                        i4 = (i5 % 2 != 0 ? 13 : i1) != 13 ? 76 : 20;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case -501313640:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeGridString("",
                            19 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (byte) (View.getDefaultSize(0, 0) + 16)).intern())) {
                        i4 = 14;
                        int i5 = branchIndex + 51;
                        branchKey = i5 % 128;
                        int i6 = i5 % 2;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case -498709917:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeGridString("",
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22,
                            (byte) (71 - KeyEvent.normalizeMetaState(0))).intern())) {
                        i4 = 8;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case -105717264:
                if (str.equals(decodeGridString("",
                        View.MeasureSpec.getMode(0) + 15, (byte) (83 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    i4 = 11;
                    break;
                }
                i4 = -1;
                break;
            case 2115:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeTeaString("", 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))
                            .intern())) {
                        i4 = 0;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case 289409084:
                if (str.equals(decodeGridString("",
                        15 - View.combineMeasuredStates(0, 0),
                        (byte) (3 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
                    i4 = 6;
                    break;
                }
                i4 = -1;
                break;
            case 320151695:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeTeaString("",
                            15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        i4 = 9;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case 435867927:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if ((!str.equals(decodeTeaString("",
                            21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) ? 0 : i2) != 0) {
                        i4 = 22;
                        break;
                    }
                    i4 = -1;
                    break;
                }
            case 488344453:
                if (str.equals(decodeTeaString("",
                        (android.os.Process.myTid() >> 22) + 7).intern())) {
                    i4 = 2;
                    break;
                }
                i4 = -1;
                break;
            case 535330969:
                if (str.equals(decodeTeaString("",
                        TextUtils.getOffsetAfter("", 0) + 23).intern())) {
                    i4 = 12;
                    break;
                }
                i4 = -1;
                break;
            case 553704929:
                if (str.equals(decodeTeaString("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19).intern())) {
                    i4 = 7;
                    break;
                }
                i4 = -1;
                break;
            case 1165508119:
                if (str.equals(decodeGridString("",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 10, (byte) (KeyEvent.normalizeMetaState(0) + 124))
                        .intern())) {
                    i4 = 3;
                    break;
                }
                i4 = -1;
                break;
            case 1237162638:
                if (str.equals(decodeGridString("",
                        20 - ExpandableListView.getPackedPositionChild(0L),
                        (byte) (56 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                    int i5 = branchIndex + 9;
                    branchKey = i5 % 128;
                    i4 = (i5 % 2 == 0 ? 79 : 4) != 4 ? 50 : 21;
                    break;
                }
                i4 = -1;
                break;
            case 1476063628:
                if (str.equals(decodeTeaString("",
                        8 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i4 = 1;
                    break;
                }
                i4 = -1;
                break;
            case 1838933446:
                if (str.equals(decodeTeaString("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 14).intern())) {
                    int i5 = branchKey + 65;
                    branchIndex = i5 % 128;
                    i4 = (i5 % 2 == 0 ? 1 : i3) != 1 ? 43 : 16;
                    break;
                }
                i4 = -1;
                break;
            case 1908493505:
                if ((str.equals(decodeTeaString("",
                        23 - ExpandableListView.getPackedPositionType(0L)).intern()) ? 0 : i2) != 0) {
                    i4 = -1;
                    break;
                }
                i4 = 5;
                break;
            case 1955913096:
                if (str.equals(decodeGridString("",
                        6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 112)).intern())) {
                    i4 = 4;
                    break;
                }
                i4 = -1;
                break;
            case 2035065003:
                if (str.equals(decodeTeaString("",
                        11 - TextUtils.lastIndexOf("", '0')).intern())) {
                    i4 = 15;
                    break;
                }
                i4 = -1;
                break;
            case 2035668095:
                if (str.equals(decodeGridString("",
                        12 - TextUtils.getOffsetAfter("", 0),
                        (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 21)).intern())) {
                    int i5 = branchKey + 49;
                    branchIndex = i5 % 128;
                    i4 = (i5 % 2 != 0 ? 1 : i3) != 1 ? 18 : 69;
                    break;
                }
                i4 = -1;
                break;
            case 2110329530:
                if ((str.equals(decodeTeaString("",
                        8 - TextUtils.getOffsetBefore("", 0)).intern()) ? 1 : i3) != 1) {
                    i4 = -1;
                    break;
                }
                i4 = 17;
                break;
            default:
                i4 = -1;
                break;
        }
        switch (i4) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                {
                    int i5 = branchKey + 103;
                    branchIndex = i5 % 128;
                    if (i5 % 2 == 0) {
                        return AdError.class;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                return ReceiverHelper.getReceiverClass();
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int i = branchIndex + 31;
        branchKey = i % 128;
        int i2 = i % 2 == 0 ? 1 : 0;
        try {
            if (i2 != 0) {
                String str = (String) ServiceLocator.getInstance().getMemberCache().findFieldOfType(AdSdkVersion.class, String.class).get(null);
                throw null;
            }
            return (String) ServiceLocator.getInstance().getMemberCache().findFieldOfType(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            try {
                return (String) ServiceLocator.getInstance().getMemberCache().findFieldOfType(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e1) {
                try {
                    return ServiceLocator.getInstance().getClassCache()
                            .readStaticString(BuildConfig.class,
                            decodeGridString("", 10 - TextUtils.indexOf("", '0', 0),
                            (byte) (22 - Gravity.getAbsoluteGravity(0, 0))).intern());
                } catch (Throwable e2) {
                    return null;
                }
            }
        }
    }

    class ViewReferenceMap extends WeakHashMap implements MapWrapper {

        private static int mapBranchKey = 1;

        private static int mapBranchIndex;

        private static char[] shiftTable = {};

        private FacebookAdapter adapter = FacebookAdapter.this;

        private CallContext callContext;

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
            super(weakHashMap);
            this.callContext = callContext;
        }

        private WeakReference<Object> putReference(View view, WeakReference<Object> weakReference) {
            int i1 = mapBranchIndex + 115;
            mapBranchKey = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            if ((i2 == 0 ? 1 : 0) != 1) {
                adapter.reportCall(this, callContext,
                        decodeShiftString(new int[]{},
                        "",
                        true).intern(), view, weakReference);
            } else {
                BridgeBase base = adapter;
                CallContext context = callContext;
                String s = decodeShiftString(new int[]{},
                        "",
                        true).intern();
                Object[] os = new Object[4];
                os[0] = view;
                os[1] = weakReference;
                base.reportCall(this, context, s, os);
            }
            WeakReference weakReference2 = (WeakReference) super.put(view, weakReference);
            int i4 = mapBranchIndex + 13;
            mapBranchKey = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i3) != 0) {
                return weakReference2;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Rebuilds a string from a slice of the shift table: bit expansion, rotation, optional reversal and offset.
        private static String decodeShiftString(int[] lengthAndOps, String str, boolean reverse) {
            try {
                byte[] bs = str != null ? str.getBytes("") : null;
                String s1;
                synchronized (SharedState.lock) {
                    int i1 = lengthAndOps[0];
                    int i2 = lengthAndOps[1];
                    int i3 = lengthAndOps[2];
                    int i4 = lengthAndOps[3];
                    char[] table = shiftTable;
                    char[] cs = new char[i2];
                    System.arraycopy(table, i1, cs, 0, i2);
                    if (bs != null) {
                        char[] cs1 = new char[i2];
                        SharedState.index = 0;
                        char c = '\0';
                        while (true) {
                            int i5 = SharedState.index;
                            if (i5 >= i2) {
                                break;
                            }
                            if (bs[i5] == 1) {
                                cs1[i5] = (char) ((cs[i5] << 1) + 1 - c);
                            } else {
                                cs1[i5] = (char) ((cs[i5] << 1) - c);
                            }
                            c = cs1[i5];
                            i5++;
                            SharedState.index = i5;
                        }
                        cs = cs1;
                    }
                    if (i4 > 0) {
                        char[] cs1 = new char[i2];
                        System.arraycopy(cs, 0, cs1, 0, i2);
                        int i5 = i2 - i4;
                        System.arraycopy(cs1, 0, cs, i5, i4);
                        System.arraycopy(cs1, i4, cs, 0, i5);
                    }
                    if (reverse) {
                        char[] cs1 = new char[i2];
                        SharedState.index = 0;
                        while (true) {
                            int i5 = SharedState.index;
                            if (i5 >= i2) {
                                break;
                            }
                            cs1[i5] = cs[i2 - i5 - 1];
                            i5++;
                            SharedState.index = i5;
                        }
                        cs = cs1;
                    }
                    if (i3 > 0) {
                        SharedState.index = 0;
                        while (true) {
                            int i5 = SharedState.index;
                            if (i5 >= i2) {
                                break;
                            }
                            cs[i5] -= lengthAndOps[2];
                            i5++;
                            SharedState.index = i5;
                        }
                    }
                    s1 = new String(cs);
                }
                return s1;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int i1 = mapBranchKey;
            int i2 = i1 + 59;
            mapBranchIndex = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 103;
            mapBranchIndex = i4 % 128;
            if ((i4 % 2 != 0 ? 44 : 62) != 44) {
                return this;
            }
            try {
                int i5 = 34 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public Object put(Object obj, Object obj2) {
            int i = mapBranchIndex + 123;
            mapBranchKey = i % 128;
            int i2 = i % 2;
            WeakReference<Object> putReference = putReference((View) obj, (WeakReference) obj2);
            int i3 = mapBranchIndex + 27;
            mapBranchKey = i3 % 128;
            int i4 = i3 % 2;
            return putReference;
        }

        @Override
        public final Object getListener() {
            int i = mapBranchIndex + 25;
            mapBranchKey = i % 128;
            int i2 = i % 2;
            WeakHashMap<View, WeakReference<Object>> asMap = asMap();
            int i3 = mapBranchIndex + 83;
            mapBranchKey = i3 % 128;
            int i4 = i3 % 2;
            return asMap;
        }
    }
}
