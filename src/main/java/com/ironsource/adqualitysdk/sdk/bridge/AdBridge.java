/*
 * Exposes a fixed set of ad SDK classes and values to the bridge layer by name. resolveClass turns
 * a class name into a Class object in two steps: it switches on the name's hash code, compares the
 * name with a decoded constant, and then maps the resulting index to a class. createHandlers
 * builds a map from decoded names to Handler2 objects, and each handler pulls a value out of an ad
 * object. Each handler calls a package-private access method, which delegates to a private getter.
 * Most methods also rewrite the shared static counters counterA and counterB, and the parity of
 * those counters picks between code paths.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of BridgeBase. The constructor hands its string straight to the base, and the
 * three overrides supply class lookup, the SDK version and the handler map.
 */
public final class AdBridge extends BridgeBase {

    /**
     * counterA and counterB are shared static counters. Each is reassigned as (the other counter +
     * a constant) % 128, so both stay in 0..127. Several methods branch on the parity of these
     * sums, so which path runs depends on the calls made before.
     */
    private static int counterA = 0;

    /**
     * Throws the given Throwable unchanged. T is inferred at the call site and the cast is erased,
     * so a checked exception escapes without a throws clause. The RuntimeException return type
     * lets callers write throw rethrow(...), which tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable original) throws T {
        throw (T) original;
    }

    /**
     * Starts at 1 while counterA starts at 0, so the first parity checks see different values.
     */
    private static int counterB = 1;

    // Decodes an obfuscated string constant using the seeded keystream below.
    private static String decryptText(String str, int i, char c2, String str2, String str3) {
        char[] cArr;
        // Each string argument becomes a char array, or stays null when the argument is null. str3
        // is the text to transform, and str and str2 seed two state arrays; each state array is
        // indexed up to slot 3, so it needs at least four chars.
        char[] cArr2 = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] cArr3 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] cArr4 = (char[]) (str != null ? str.toCharArray() : str);
        // The loop index and the scratch char are static fields of DecodeState. The whole
        // transform therefore holds DecodeState.lock; without it, two concurrent calls would
        // overwrite each other's row counter.
        synchronized (DecodeState.lock) {
            // Cloning leaves the caller's arrays untouched. c2 is XORed into slot 0 of the first
            // state, and i is added to slot 2 of the second.
            char[] cArr5 = (char[]) cArr4.clone();
            char[] cArr6 = (char[]) cArr3.clone();
            cArr5[0] = (char) (cArr5[0] ^ c2);
            cArr6[2] = (char) (cArr6[2] + i);
            int length = cArr2.length;
            char[] cArr7 = new char[length];
            DecodeState.row = 0;
            while (true) {
                int i2 = DecodeState.row;
                if (i2 < length) {
                    // The slots rotate with the row. At row 0 the code reads carry slot 2 and
                    // writes slot 3, at row 1 it reads slot 3 and writes slot 0, and at row 5 it
                    // repeats row 1's slots, so only four slots of each state are ever touched.
                    int i3 = (i2 + 2) % 4;
                    int i4 = (i2 + 3) % 4;
                    // The new value is (carry + state * 32718) mod 65535, so it always fits in a
                    // char. For example, carry 1 and state 2 give 1 + 65436 = 65437, which is
                    // below 65535 and is kept as is.
                    DecodeState.current = (char) ((cArr6[i3] + (cArr5[i2 % 4] * 32718)) % 65535);
                    // The next carry is the quotient of the same kind of sum, built from slot
                    // (row+3)%4. For example, carry 1 and state 3 give 98155 / 65535 = 1.
                    cArr6[i4] = (char) ((cArr6[i3] + (cArr5[i4] * 32718)) / 65535);
                    cArr5[i4] = DecodeState.current;
                    // Each output char is the input char XORed with the fresh state value,
                    // seedLong, seedInt and seedChar. The outer char cast keeps only the low 16
                    // bits, so only the low half of seedInt affects the result.
                    cArr7[DecodeState.row] = (char) (cArr2[DecodeState.row] ^ ((char) (((int) cArr5[i4]) ^ seedLong)) ^ seedInt ^ seedChar);
                    DecodeState.row++;
                } else {
                    // The loop ends when row reaches the input length, so the output is exactly as
                    // long as str3.
                    cArr = cArr7;
                    break;
                }
            }
        }
        return new String(cArr);
    }

    /**
     * seedLong, seedInt and seedChar are mixed into every char that decryptText produces.
     */
    private static long seedLong = 0;
    /**
     * Backing store for decryptString. Each call copies the slice given by its offset and length,
     * so that slice must lie inside this array or System.arraycopy throws.
     */
    private static char[] encodedChars = new char[] { };

    // Decodes an obfuscated string constant from a slice of encodedChars.
    private static String decryptString(int[] iArr, String str, boolean z7) {
        String str2;
        byte[] bArr;
        char[] cArr;
        char[] cArr2;
        try {
            // The bytes of str act as one flag per output char. A null str skips the flag step,
            // and the copied slice is used as is. Any exception, including the checked one from
            // getBytes, is passed out through rethrow.
            bArr = (byte[]) (str != null ? str.getBytes("") : str);
            // SharedState.index is a static loop index, so every step below runs under
            // SharedState.lock.
            synchronized (SharedState.lock) {
                // iArr is read as offset, length, subtract amount and rotate count, so it must
                // hold at least four entries.
                int i = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr3 = new char[i3];
                System.arraycopy(encodedChars, i, cArr3, 0, i3);
                if (bArr != null) {
                    cArr = new char[i3];
                    SharedState.index = 0;
                    char c2 = 0;
                    while (SharedState.index < i3) {
                        // Each char is the stored char doubled, plus one when its flag byte is 1,
                        // minus the previous output char. For example, stored 50, flag 1 and
                        // previous 40 give 100 + 1 - 40 = 61, and 61 becomes the next previous
                        // char. bArr must have at least length bytes.
                        if (((int) bArr[SharedState.index]) == 1) {
                            cArr[SharedState.index] = (char) (((cArr3[SharedState.index] << 1) + 1) - c2);
                        } else {
                            cArr[SharedState.index] = (char) ((cArr3[SharedState.index] << 1) - c2);
                        }
                        c2 = cArr[SharedState.index];
                        SharedState.index++;
                    }
                } else {
                    cArr = cArr3;
                }
                // Left-rotates by i5. The first i5 chars move to the end and the rest shift to the
                // front; with length 5 and i5 2, "abcde" becomes "cdeab". i5 must not exceed the
                // length.
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr, 0, cArr4, 0, i3);
                    int i6 = i3 - i5;
                    System.arraycopy(cArr4, 0, cArr, i6, i5);
                    System.arraycopy(cArr4, i5, cArr, 0, i6);
                }
                // When z7 is true, the rotated chars are reversed into a fresh array. Otherwise
                // the same array goes on to the next step.
                if (z7) {
                    cArr2 = new char[i3];
                    SharedState.index = 0;
                    while (SharedState.index < i3) {
                        cArr2[SharedState.index] = cArr[(i3 - SharedState.index) - 1];
                        SharedState.index++;
                    }
                } else {
                    cArr2 = cArr;
                }
                // i4 is iArr[2], so every char is lowered by that amount. For example, a char of
                // 110 with amount 10 becomes 100.
                if (i4 > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < i3) {
                        cArr2[SharedState.index] = (char) (cArr2[SharedState.index] - iArr[2]);
                        SharedState.index++;
                    }
                }
                str2 = new String(cArr2);
            }
            return str2;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    private static int seedInt = 548837616;
    private static char seedChar = 0;

    /**
     * The name is stored by BridgeBase. Nothing else is set up here.
     */
    public AdBridge(String str) {
        super(str);
    }

    /**
     * Called from a handler in createHandlers. It returns getAdManager's result unchanged; the
     * counter arithmetic around the call does not affect the value.
     */
    static IGDTAdManager accessAdManager() {
        int i = counterB + 11;
        counterA = i % 128;
        int i1 = i % 2;
        IGDTAdManager manager = getAdManager();
        int i2 = counterA + 109;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return manager;
    }

    /**
     * Reads the app id from the given APPStatus through getAPPID.
     */
    private static String getAppId(APPStatus status) {
        int i = counterB + 117;
        counterA = i % 128;
        int i1 = i % 2;
        String appid = status.getAPPID();
        int i2 = counterA + 109;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return appid;
        }
        try {
            int i3 = 58 / 0;
            return appid;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called by a handler. It returns the extras map read by getRewardExts.
     */
    static Map accessRewardExts(RewardVideoAD ad) {
        int i = counterA + 125;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        Map<String, String> map = getRewardExts(ad);
        if (i1 == 0) {
            try {
                int i2 = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Called by a handler. It returns the reward type read by getRewardAdType.
     */
    static int accessRewardAdType(RewardVideoAD ad) {
        int i = counterA + 5;
        counterB = i % 128;
        int i1 = i % 2;
        int rewardAdType = getRewardAdType(ad);
        int i2 = counterB + 125;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return rewardAdType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the extras map of a reward video ad through getExts. The branch taken depends on the
     * parity of counterA + 19.
     */
    private static Map<String, String> getRewardExts(RewardVideoAD ad) {
        int i = counterA + 19;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 == 0 ? 0 : 1) == 1) {
            Map exts = ad.getExts();
            int i3 = counterA + 17;
            counterB = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                try {
                    int i4 = 94 / 0;
                    return exts;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return exts;
        }
        ad.getExts();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gets the manager through the SDK's static accessor GDTAdSdk.getGDTAdManger.
     */
    private static IGDTAdManager getAdManager() {
        int i = counterB + 89;
        counterA = i % 128;
        int i1 = i % 2;
        IGDTAdManager gdtAdManger = GDTAdSdk.getGDTAdManger();
        int i2 = counterB + 55;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return gdtAdManger;
    }

    /**
     * Reads the ext map of an interstitial ad. The raw Map is returned without copying it here.
     */
    private static Map getInterstitialExt(UnifiedInterstitialAD ad) {
        int i = counterA + 115;
        counterB = i % 128;
        int i1 = i % 2;
        Map ext = ad.getExt();
        int i2 = counterB + 67;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return ext;
    }

    /**
     * The raw Map from getExtraInfo is returned under a Map<String, Object> type through an
     * unchecked conversion, so no entry types are checked.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        int i = counterA + 75;
        counterB = i % 128;
        int i1 = i % 2;
        Map extraInfo = ad.getExtraInfo();
        int i2 = counterB + 49;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return extraInfo;
    }

    /**
     * Called by a handler. It returns the app id from getAppId when counterA + 107 is odd.
     */
    static String accessAppId(APPStatus status) {
        int i = counterA + 107;
        counterB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            return getAppId(status);
        }
        getAppId(status);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called by a handler. It returns the interstitial ext map from getInterstitialExt.
     */
    static Map accessInterstitialExt(UnifiedInterstitialAD ad) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        Map map = getInterstitialExt(ad);
        int i2 = counterB + 1;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the reward type of the given ad through getRewardAdType.
     */
    private static int getRewardAdType(RewardVideoAD ad) {
        int i = counterA + 81;
        counterB = i % 128;
        int i1 = i % 2;
        int rewardAdType = ad.getRewardAdType();
        int i2 = counterB + 79;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return rewardAdType;
    }

    /**
     * Called by a handler. It accepts any LiteAbstractAD subclass, because the getter is declared
     * on that base type.
     */
    static Map accessExtraInfo(LiteAbstractAD ad) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        Map<String, Object> map = getExtraInfo(ad);
        int i2 = counterA + 85;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return map;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class resolveClass(String str) {
        // The hash-code switch narrows the name to one candidate, and equals then confirms it,
        // because distinct strings can share a hash. An unknown hash or a failed comparison sets
        // classIndex to -1, which the second switch turns into null.
        int hashCode = str.hashCode();
        // Starts at 9 because the -1192770783 case leaves it unchanged on a match, which resolves
        // to RewardvideoLandscapeADActivity.
        int classIndex = 9;
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -1950656211:
                // Each comparison name is decoded on every call, with key arguments computed from
                // platform calls at that moment. intern does not change the outcome, because
                // equals compares content.
                if (str.equals(decryptText("", 555147870 - ExpandableListView.getPackedPositionChild(0L),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 63703), "", "").intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -1537668511:
                if (str.equals(decryptText("", (ViewConfiguration.getWindowTouchSlop() >> 8) - 2076918293,
                        (char) TextUtils.getOffsetBefore("", 0), "", "").intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case -1192770783:
                if (str.equals(decryptString(new int[0], "", true).intern())) {
                    int i3 = counterB + 9;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
                classIndex = -1;
                break;
            case -1125491209:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    int i3 = counterB + 65;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            case -1040623465:
                if (str.equals(decryptText("", View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48489), "", "").intern())) {
                    int i3 = counterA + 29;
                    counterB = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -839956733:
                // The ternary yields 33 on a match, so the != 43 test is true exactly when the
                // names are equal, and only then is classIndex set to 18.
                if ((str.equals(decryptString(new int[0], "", true).intern()) ? 33 : 43) != 43) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case -570955421:
                if (str.equals(decryptText("", 1272030755 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) View.resolveSize(0, 0), "", "").intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -427681737:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case -358530385: {
                int i3 = ViewConfiguration.getFadingEdgeLength() >> 16;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptText("", i3,
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "", "").intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -311779863: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptText("",
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 614894825,
                        (char) (3048 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "",
                        "").intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -301299368:
                // A match makes the negation false, which gives zero; zero is not 1, so equal
                // names set classIndex to 22.
                if ((!str.equals(decryptString(new int[0], "", false).intern()) ? 1 : zero) != 1) {
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            case -287046183:
                if (str.equals(decryptString(new int[0], "", true).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case -207731435:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    int i3 = counterA + 101;
                    counterB = i3 % 128;
                    classIndex = i3 % 2 == 0 ? 124 : 8;
                    break;
                }
                classIndex = -1;
                break;
            case 2003474: {
                int red = Color.red(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptText("", red,
                        (char) (20555 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "", "").intern())) {
                    int i3 = counterB + 119;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    classIndex = 23;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 167349330:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case 555831221:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 796884557: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptText("",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 56162), "", "").intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 814717722:
                if (str.equals(decryptString(new int[0], "", false).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 937653587:
                if (str.equals(decryptText("", 2056107474 - AndroidCharacter.getMirror('0'),
                        (char) Color.red(0), "", "").intern())) {
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            case 1265986405: {
                int i3 = TextUtils.indexOf("", '0') + 1;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decryptText("", i3,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20100), "",
                        "").intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1305853839:
                // A match yields 99, so the branch assigns -1 only on a mismatch and otherwise
                // falls through to classIndex 15.
                if ((str.equals(decryptString(new int[0], "", false).intern()) ? 99 : 75) != 99) {
                    classIndex = -1;
                    break;
                }
                classIndex = 15;
                break;
            case 1336889139:
                if (str.equals(decryptText("", -1 - android.os.Process.getGidForName(""),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45008), "",
                        "").intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case 1773421109: {
                // A match yields 8, so a mismatch takes the -1 branch. On a match, the index is
                // chosen from the parity of counterB + 59.
                if ((str.equals(decryptString(new int[0], "", false).intern()) ? 8 : 44) != 8) {
                    classIndex = -1;
                    break;
                }
                int i3 = counterB + 59;
                counterA = i3 % 128;
                classIndex = i3 % 2 != 0 ? 89 : 14;
                break;
            }
            case 1874129984: {
                // A match yields 0, which skips the -1 branch. The counters are advanced before
                // classIndex is set to 0, which maps to GDTAdSdk.
                if ((str.equals(decryptString(new int[0], "", false).intern()) ? 0 : one) != 0) {
                    classIndex = -1;
                    break;
                }
                int i3 = counterA + 61;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                classIndex = 0;
                break;
            }
            case 1958130193:
                if (str.equals(decryptString(new int[0], "", true).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 2111488863:
                if (str.equals(decryptText("", -1548843616 - TextUtils.getOffsetBefore("", 0),
                        (char) (TextUtils.indexOf("", '0', 0) + 9756), "", "").intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Maps the index to a class. The pairs 1 and 2, 3 and 4, 5 and 6, 7 and 8, 9 and 10, and
        // 11 and 12 each come from two different name cases but return the same class, so two
        // names can resolve to one activity class.
        switch (classIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20: {
                // The class is captured first, so updating the counters does not affect what is
                // returned.
                Class<ADEvent> eventClass = ADEvent.class;
                int i3 = counterB + 37;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                return eventClass;
            }
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        // Returns the integration version reported by SDKStatus.getIntegrationSDKVersion. Which
        // path runs depends on the parity of counterB + 39.
        int i = counterB + 39;
        counterA = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            int i1 = counterB + 51;
            counterA = i1 % 128;
            if ((i1 % 2 != 0 ? 76 : 38) != 76) {
                return integrationSDKVersion;
            }
            try {
                int i2 = 53 / 0;
                return integrationSDKVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        SDKStatus.getIntegrationSDKVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, Handler2> createHandlers() {
        // Keys are decoded names. HashMap.put replaces any earlier entry with an equal key, so if
        // two names decoded to the same text, only the later handler would stay in the map.
        HashMap hashMap = new HashMap();
        int[] iArr = new int[0];
        hashMap.put(decryptString(iArr, "", false).intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // Ignores both the argument list and callContext, and reads the manager again on
                // every call instead of caching it.
                return AdBridge.accessAdManager();
            }
        });
        hashMap.put(decryptString(new int[0], "", false).intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // The caller must pass an APPStatus as the first list element. An empty list
                // throws IndexOutOfBoundsException, and an element of the wrong type throws
                // ClassCastException.
                return AdBridge.accessAppId((APPStatus) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[0], "", false).intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first element must be a LiteAbstractAD or a subclass of it. Extra elements
                // in the list are ignored.
                return AdBridge.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        // The key's decode arguments are computed from platform calls each time the map is built.
        hashMap.put(decryptText("", 266032898 - TextUtils.getTrimmedLength(""),
                (char) (34433 - View.MeasureSpec.getMode(0)), "", "").intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first element must be a RewardVideoAD. The boxed int reward type is returned
                // as the handler result.
                return AdBridge.accessRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decryptText("", -930583603 - TextUtils.indexOf("", "", 0),
                (char) (TextUtils.indexOf("", '0', 0, 0) + 54706), "", "").intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first element must be a RewardVideoAD. The extras map is returned as the
                // handler result without copying.
                return AdBridge.accessRewardExts((RewardVideoAD) list.get(0));
            }
        });
        // Both decode arguments for the next key are derived from platform values read while the
        // map is being built.
        int size = ViewConfiguration.getLongPressTimeout() >> 16;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decryptText("", size,
                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15808), "",
                "").intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first element must be a UnifiedInterstitialAD. Its ext map comes back
                // through accessInterstitialExt.
                return AdBridge.accessInterstitialExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // The finished map is returned when counterA + 95 is odd. This call is another place where
        // the counters advance.
        int i7 = counterA + 95;
        counterB = i7 % 128;
        if ((i7 % 2 != 0 ? 1 : 0) != 0) {
            return hashMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
