/*
 * Connects the InMobi ad SDK to the BridgeBase framework. It reports the InMobi SDK version,
 * resolves names to InMobi classes in resolveClass, and builds a map of named handlers that turn
 * strings into InMobi enum constants or read an ad container's data model. Each name it compares
 * against is produced at runtime by decodeText or decodeChars, and each of those holds its own
 * static lock while it moves shared static cursors. Almost every method also steps the two static
 * counters offsetState and indexState, and several branches choose their path from whether the new
 * value is odd or even.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMobiBridge extends BridgeBase {
    /**
     * The four char keys keyA to keyD are mixed into every round of decodeChars; keyLong below is
     * the only key decodeText uses.
     */
    private static char keyB = '\ua615';
    private static char keyA = '\udb8f';
    private static char keyC = '\u8169';
    private static long keyLong = -7303743768549754945L;
    /**
     * offsetState and indexState are shared counters that start at 0 and 1. Each update adds a
     * positive constant to one of them and stores the sum modulo 128 in the other, so both stay
     * within 0..127.
     */
    private static int offsetState;
    private static char keyD = '\u30e6';
    private static int indexState = 1;

    @Override
    public final String getSdkVersion() {
        // The counters are stepped before the version is read. With the starting values,
        // offsetState 0 gives 99 here, which is odd, and the next step gives 67, also odd, so the
        // string from InMobiSdk.getVersion() is returned.
        int i = offsetState + 99;
        indexState = i % 128;
        if (i % 2 != 0) {
            String version = InMobiSdk.getVersion();
            int i2 = offsetState + 67;
            indexState = i2 % 128;
            if (i2 % 2 != 0) {
                return version;
            }
            throw null;
        }
        InMobiSdk.getVersion();
        throw null;
    }

    public InMobiBridge(String name) {
        super(name);
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        // Each entry maps a decoded, interned name to a handler that reads its argument from
        // list.get(0). An empty list throws IndexOutOfBoundsException, and an argument of the
        // wrong type throws ClassCastException.
        Map<String, BridgeBase.Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeText("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Converts a placement name to an InMobi PlacementType constant, or to null when
                // the name is not recognized.
                return InMobiBridge.placementTypeFromName((String) list.get(0));
            }
        });
        hashMap.put(decodeChars("", 19 - TextUtils.indexOf("", "", 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InMobiBridge.markupTypeFromName((String) list.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeText("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Hands the container to dataModelOf, which returns its data model as a plain
                // Object.
                return InMobiBridge.dataModelOf((AdContainer) list.get(0));
            }
        });
        hashMap.put(decodeChars("", (ViewConfiguration.getTouchSlop() >> 8) + 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return InMobiBridge.creativeTypeFromName((String) list.get(0));
            }
        });
        // This counter step runs after all four entries are in place and does not change the map
        // that is returned.
        int i = indexState + 33;
        offsetState = i % 128;
        return hashMap;
    }

    @Override
    final Class resolveClass(String str) {
        int i;
        // Resolution happens in two stages. The switch on hashCode narrows the name to one
        // candidate, and equals against the decoded name confirms it, because different strings
        // can share a hash. The result is an index into the second switch, and a name that fails
        // either test gets -1, which the default case turns into null.
        switch (str.hashCode()) {
            case -2044438337:
                if (str.equals(decodeText("", Color.alpha(0) + 1).intern())) {
                    int i4 = offsetState + 109;
                    indexState = i4 % 128;
                    i = i4 % 2 == 0 ? 1 : 7;
                } else {
                    i = -1;
                }
                break;
            case -1769689844:
                i = str.equals(decodeText("", -android.os.Process.getGidForName("")).intern()) ? 12 : -1;
                break;
            case -1716191362:
                if (str.equals(decodeText("", 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int i2 = offsetState + 37;
                    indexState = i2 % 128;
                    i = i2 % 2 == 0 ? 38 : 6;
                } else {
                    i = -1;
                }
                break;
            case -1405271692:
                i = str.equals(decodeChars("", View.resolveSize(0, 0) + 25).intern()) ? 16 : -1;
                break;
            case -1401317165:
                i = str.equals(decodeChars("", 18 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 20 : -1;
                break;
            case -1304544044: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                i = str.equals(decodeChars("", 22 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern()) ? 19 : -1;
                break;
            }
            case -1062227179:
                i = str.equals(decodeChars("", 37 - TextUtils.indexOf("", "")).intern()) ? 1 : -1;
                break;
            case -808014786:
                i = str.equals(decodeChars("", Gravity.getAbsoluteGravity(0, 0) + 15).intern()) ? 13 : -1;
                break;
            case -595852006:
                i = str.equals(decodeChars("", 12 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 10 : -1;
                break;
            case -560158238:
                i = str.equals(decodeText("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 2 : -1;
                break;
            case -541364416:
                i = str.equals(decodeText("", 1 - Color.alpha(0)).intern()) ? 0 : -1;
                break;
            case -235933147:
                i = str.equals(decodeChars("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12).intern()) ? 5 : -1;
                break;
            case -204096109:
                i = str.equals(decodeText("", -ImageFormat.getBitsPerPixel(0)).intern()) ? 3 : -1;
                break;
            case -93733047:
                i = str.equals(decodeChars("", 15 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 4 : -1;
                break;
            case -32161126:
                i = str.equals(decodeText("", 1 - KeyEvent.getDeadChar(0, 0)).intern()) ? 11 : -1;
                break;
            case 99044255:
                i = str.equals(decodeText("", (android.os.Process.myPid() >> 22) + 1).intern()) ? 8 : -1;
                break;
            case 515339810:
                i = str.equals(decodeChars("", TextUtils.indexOf("", "") + 10).intern()) ? 14 : -1;
                break;
            case 957243679: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                i = str.equals(decodeChars("", 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 18 : -1;
                break;
            }
            case 1228411167:
                i = str.equals(decodeChars("", TextUtils.lastIndexOf("", '0') + 28).intern()) ? 17 : -1;
                break;
            case 1955888231:
                if (str.equals(decodeText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                    int i3 = indexState + 107;
                    offsetState = i3 % 128;
                    i = i3 % 2 != 0 ? 25 : 15;
                } else {
                    i = -1;
                }
                break;
            case 2035398868:
                i = str.equals(decodeText("", TextUtils.getOffsetBefore("", 0) + 1).intern()) ? 9 : -1;
                break;
            default:
                i = -1;
                break;
        }
        // Some indices share a target. Indices 0 and 1 both give the InMobiAdActivity from
        // com.inmobi.rendering, and 2 and 3 give the class of the same simple name from
        // com.inmobi.ads.rendering, so either of two names reaches each of these classes.
        switch (i) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12: {
                int i5 = offsetState + 19;
                indexState = i5 % 128;
                return InMobiSdk.class;
            }
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }

    private static Enum placementTypeFromName(String str) {
        int i = indexState + 111;
        offsetState = i % 128;
        // hashCode is called before the parity check, so a null name throws NullPointerException
        // here first.
        int hashCode = str.hashCode();
        if (i % 2 != 0) {
            // Always throws ArithmeticException on this branch.
            int unused = 56 / 0;
        }
        int c;
        // Codes: 0 means inline, 1 means fullscreen and -1 means no match. The equals check after
        // each hash match guards against a different string that has the same hash.
        if (hashCode == -1097819034) {
            c = str.equals(decodeText("", TextUtils.getCapsMode("", 0, 0) + 1).intern()) ? 1 : -1;
        } else if (hashCode == 1554700484) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            c = str.equals(decodeChars("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21).intern()) ? 0 : -1;
        } else {
            c = -1;
        }
        if (c == 0) {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        }
        // Every code other than 0 and 1 ends as null.
        if (c != 1) {
            return null;
        }
        AdContainer.RenderingProperties.PlacementType placementType = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        int i2 = indexState + 71;
        offsetState = i2 % 128;
        return placementType;
    }

    private static Enum markupTypeFromName(String str) {
        int i = indexState + 117;
        offsetState = i % 128;
        if (i % 2 != 0) {
            str.hashCode();
            throw null;
        }
        int hashCode = str.hashCode();
        // c starts at 0 rather than -1. A name that matches the first hash and its decoded string
        // keeps 0, which maps to HTML, when the counter step there gives an even value; an odd
        // step sets it to 1.
        int c = 0;
        if (hashCode == 556003820) {
            if (!str.equals(decodeChars("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23).intern())) {
                c = -1;
            } else {
                int i2 = indexState + 115;
                offsetState = i2 % 128;
                if (i2 % 2 != 0) {
                    c = 1;
                }
            }
        } else if (hashCode == 556062505) {
            c = str.equals(decodeText("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()) ? 1 : -1;
        } else if (hashCode == 1382961856
                && str.equals(decodeText("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
            int i2 = offsetState + 91;
            indexState = i2 % 128;
            c = i2 % 2 == 0 ? 4 : 2;
        } else {
            c = -1;
        }
        if (c == 0) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        }
        if (c == 1) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        // Only codes 0, 1 and 2 produce a constant (HTML, JSON and UNKNOWN), and a miss marked -1
        // gives null.
        if (c != 2) {
            return null;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
    }

    private static Object dataModelOf(AdContainer adContainer) {
        int i = offsetState + 107;
        indexState = i % 128;
        // A null container throws NullPointerException. The data model is returned as it comes,
        // without being inspected.
        Object dataModel = adContainer.getDataModel();
        int i2 = indexState + 71;
        offsetState = i2 % 128;
        return dataModel;
    }

    private static Enum creativeTypeFromName(String str) {
        int i = offsetState + 79;
        indexState = i % 128;
        if (i % 2 == 0) {
            str.hashCode();
            throw null;
        }
        int hashCode = str.hashCode();
        // c starts at 0, so a name that passes both the third hash test and its equals check is
        // never reassigned and maps to the unsupported-or-unknown constant.
        int c = 0;
        if (hashCode == -2102692847) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (str.equals(decodeText("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                c = 1;
            }
            if (c != 0) {
                int i2 = indexState + 93;
                offsetState = i2 % 128;
                c = i2 % 2 != 0 ? 4 : 2;
            } else {
                c = -1;
            }
        } else if (hashCode == -1357644918) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The video name is checked under the second hash, and only an exact equals match
            // gives code 1.
            c = str.equals(decodeChars("", 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 1 : -1;
        } else if (hashCode != 235669401
                || !str.equals(decodeText("", Color.blue(0) + 1).intern())) {
            c = -1;
        }
        // Codes 0, 1 and 2 map to unsupported-or-unknown, video and display, and any other code
        // returns null.
        if (c == 0) {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        }
        if (c == 1) {
            AdUnit.AdCreativeType adCreativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            int i3 = indexState + 31;
            offsetState = i3 % 128;
            return adCreativeType;
        }
        if (c != 2) {
            return null;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
    }

    // Decrypts the packed string in two-char blocks (16 TEA-style rounds) and keeps the first i chars.
    private static String decodeChars(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        // The whole pass runs under DecodeState.lock because DecodeState.index is a static cursor
        // shared by every caller. Without the lock, two threads decoding at once would move it
        // past each other's blocks.
        synchronized (DecodeState.lock) {
            // The output has the same length as the input. The input must hold an even number of
            // chars, since each pass reads position index and index + 1.
            char[] cArr3 = new char[cArr.length];
            DecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (DecodeState.index < cArr.length) {
                int index = DecodeState.index;
                cArr2[0] = cArr[index];
                cArr2[1] = cArr[index + 1];
                int sum = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    // By operator precedence each update subtracts ((c0 + sum) ^ ((c0 << 4) +
                    // keyA) ^ ((c0 >>> 5) + keyB)). The compound subtraction on a char narrows the
                    // result to 16 bits, so it wraps modulo 65536.
                    cArr2[1] -= cArr2[0] + sum ^ (cArr2[0] << 4) + keyA ^ (cArr2[0] >>> 5) + keyB;
                    cArr2[0] -= cArr2[1] + sum ^ (cArr2[1] << 4) + keyC ^ (cArr2[1] >>> 5) + keyD;
                    // sum is an int that starts at 58224 and drops by 40503 each round, going
                    // 58224, then 17721, then -22782, and so on over the 16 rounds. Only its low
                    // 16 bits affect the chars, since the result is narrowed to a char.
                    sum -= 40503;
                }
                index = DecodeState.index;
                cArr3[index] = cArr2[0];
                cArr3[index + 1] = cArr2[1];
                DecodeState.index = index + 2;
            }
            // The argument i sets how many decoded chars are kept, and it must not exceed the
            // input length.
            return new String(cArr3, 0, i);
        }
    }

    private static String decodeText(String str, int i) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // CharShuffler.decodeCount and CharShuffler.shuffleIndex are static cursors, so the lock
        // has to cover the whole pass.
        synchronized (CharShuffler.lock) {
            char[] shuffled = CharShuffler.shuffle(keyLong, cArr, i);
            CharShuffler.decodeCount = 4;
            while (CharShuffler.decodeCount < shuffled.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                // From position 4 on, each char is XORed with one of the first four chars, chosen
                // by position mod 4, and with the low 16 bits of (position - 4) times keyLong. At
                // position 4 the product is 0, so only shuffled[0] is applied. At position 5,
                // shuffled[1] is applied together with the low 16 bits of keyLong itself.
                shuffled[CharShuffler.decodeCount] = (char) ((shuffled[CharShuffler.decodeCount] ^ shuffled[CharShuffler.decodeCount % 4]) ^ ((int) (((long) CharShuffler.shuffleIndex) * keyLong)));
                CharShuffler.decodeCount++;
            }
            // The first four chars serve only as the mask and are left out of the result. The
            // shuffled array must hold at least four chars, or the negative count makes the String
            // constructor throw.
            return new String(shuffled, 4, shuffled.length - 4);
        }
    }
}
