/*
 * Bridges the Maio ad SDK for BridgeBase. resolveClass maps names to Maio SDK classes,
 * createHandlers exposes one handler that passes a MaioAdsListenerInterface through
 * registerListenerFromHandler and registerListener to MaioAds.setMaioAdsListener, and
 * getSdkVersion reads MaioAds.getSdkVersion(). The names it compares against come from
 * decryptName, a keystream decoder that uses DecodeState's static fields under DecodeState.lock.
 * The static counters flowA and flowB are rewritten modulo 128 by these methods, and in several
 * places their parity chooses the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    private static char keyChar = (char) 0x1ed1;
    private static int flowA = 1;
    private static int flowB;
    private static int keyMaskB;
    private static long keyCharsB;

    public MaioAdapter(String name) {
        super(name);
    }

    // Decodes a string by running a keystream over encodedC, seeded from encodedA and encodedB.
    private static String decryptName(String encodedA, int fpA, char fpB, String encodedB, String encodedC) {
        // A null encodedA or encodedB leaves a null array, and the clone below then throws
        // NullPointerException.
        char[] charsC = encodedC != null ? encodedC.toCharArray() : null;
        char[] charsB = encodedB != null ? encodedB.toCharArray() : null;
        char[] charArrayA = encodedA != null ? encodedA.toCharArray() : null;
        synchronized (DecodeState.lock) {
            // Working on clones leaves the parsed inputs untouched; both seed arrays need at least
            // four chars, since indices 0 to 3 are read and written.
            char[] localA = charArrayA.clone();
            char[] localB = charsB.clone();
            // fpB is XORed into the first char of seed A and fpA is added to the third char of
            // seed B, so one pair of seed strings can give different keystreams.
            localA[0] = (char) (localA[0] ^ fpB);
            localB[2] = (char) (localB[2] + fpA);
            char[] decoded = new char[charsC.length];
            for (DecodeState.row = 0; DecodeState.row < charsC.length; DecodeState.row++) {
                int idx0 = (DecodeState.row + 2) % 4;
                int idx1 = (DecodeState.row + 3) % 4;
                // Multiply-with-carry step: the new value is (A[row mod 4] * 32718 + B[(row+2) mod
                // 4]) mod 65535. For example, A = 2 and B = 1 give (65436 + 1) mod 65535 = 65437.
                DecodeState.current = (char) ((localA[DecodeState.row % 4] * 32718 + localB[idx0]) % 65535);
                // The quotient by 65535 becomes the carry stored in seed B for a later row.
                localB[idx1] = (char) ((localA[idx1] * 32718 + localB[idx0]) / 65535);
                localA[idx1] = DecodeState.current;
                // The expression is computed as a long because keyCharsB is a long, and the cast
                // keeps only its low 16 bits.
                decoded[DecodeState.row] = (char) (((localA[idx1] ^ charsC[DecodeState.row]) ^ keyCharsB) ^ keyMaskB ^ keyChar);
            }
            return new String(decoded);
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        // The handler is stored under a decoded key, and the map is rebuilt on each call.
        map.put(decryptName("", android.os.Process.myPid() >> 22, (char) (17952 - AndroidCharacter.getMirror('0')), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // list must be non-empty and hold a MaioAdsListenerInterface first; otherwise the
                // get or the cast throws.
                registerListenerFromHandler((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int flowNext = flowB + 91;
        flowA = flowNext % 128;
        int parity = flowNext % 2;
        return map;
    }

    @Override
    final Class resolveClass(String name) {
        // Each case filters by hashCode and then confirms with equals against the decoded name,
        // leaving handlerId at -1 when nothing matches.
        int code = name.hashCode();
        int handlerId = -1;
        switch (code) {
            case -1799290762:
                if (name.equals(decryptName("", 1710406734 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "").intern())) {
                    handlerId = 0;
                }
                break;
            case -1455130644:
                // complexToFloat(0) is 0.0, so fpA becomes 0.
                float value = TypedValue.complexToFloat(0);
                if (name.equals(decryptName("", value > 0 ? 1 : (value == 0 ? 0 : -1), (char) (View.resolveSizeAndState(0, 0, 0) + 36037), "", "").intern())) {
                    handlerId = 2;
                }
                break;
            case -1303622385:
                // 0xFFFFFFFF is -1 and TextUtils.indexOf on an empty string returns -1, so negOne
                // is 0.
                int negOne = 0xFFFFFFFF - TextUtils.indexOf("", '0');
                long time = SystemClock.uptimeMillis();
                if (name.equals(decryptName("", negOne, (char) (1 - (time < 0 ? -1 : (time == 0 ? 0 : 1))), "", "").intern())) {
                    handlerId = 7;
                }
                break;
            case -1069735125:
                if (name.equals(decryptName("", View.combineMeasuredStates(0, 0) + 2050569624, (char) (63008 - AndroidCharacter.getMirror('0')), "", "").intern())) {
                    handlerId = 5;
                }
                break;
            case -278703286:
                if (name.equals(decryptName("", -1728640426 - MotionEvent.axisFromString(""), (char) (57231 - Color.alpha(0)), "", "").intern())) {
                    handlerId = 6;
                }
                break;
            case 357386522:
                if (name.equals(decryptName("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1572990861, (char) (Gravity.getAbsoluteGravity(0, 0) + 37181), "", "").intern())) {
                    int activityCounter = flowA + 79;
                    flowB = activityCounter % 128;
                    // This name resolves by counter parity: flowA = 0 gives 79, which is odd, so
                    // handlerId is 2 and the class is AdFullscreenActivity; flowA = 1 gives 80, so
                    // handlerId is 3 and the class is HtmlBasedAdActivity.
                    handlerId = activityCounter % 2 != 0 ? 2 : 3;
                }
                break;
            case 1819361677:
                if (name.equals(decryptName("", ViewConfiguration.getEdgeSlop() >> 16, (char) (KeyEvent.getMaxKeyCode() >> 16), "", "").intern())) {
                    handlerId = 1;
                }
                break;
            case 1914325723:
                if (name.equals(decryptName("", -1661521984 - (KeyEvent.getMaxKeyCode() >> 16), (char) (Color.blue(0) + 52236), "", "").intern())) {
                    int htmlCounter = flowB + 125;
                    flowA = htmlCounter % 128;
                    int htmlParity = htmlCounter % 2;
                    handlerId = 4;
                }
                break;
        }

        Class<?> result = null;
        // Pairs 1 and 2, and 3 and 4, share a class, and an unmatched name returns null.
        switch (handlerId) {
            case 0:
                int resultCounter = flowA + 81;
                flowB = resultCounter % 128;
                int resultParity = resultCounter % 2;
                result = MaioAds.class;
                break;
            case 1:
            case 2:
                result = AdFullscreenActivity.class;
                break;
            case 3:
            case 4:
                result = HtmlBasedAdActivity.class;
                break;
            case 5:
                result = MaioAdsInstance.class;
                break;
            case 6:
                result = MaioAdsListener.class;
                break;
            case 7:
                result = MaioAdsListenerInterface.class;
                break;
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        int flowNext = flowA + 67;
        flowB = flowNext % 128;
        int parity = flowNext % 2;
        // The version is fetched from MaioAds on each call and is returned only when flowA plus 65
        // is even.
        String version = MaioAds.getSdkVersion();
        int exitCounter = flowA + 65;
        flowB = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            return version;
        }
        throw null;
    }

    static void registerListenerFromHandler(MaioAdsListenerInterface listener) {
        int flowNext = flowB + 41;
        flowA = flowNext % 128;
        int parity = flowNext % 2;
        // Passes the listener on unchanged; the counter updates around it do not affect the
        // registration.
        registerListener(listener);
        int exitCounter = flowA + 121;
        flowB = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    private static void registerListener(MaioAdsListenerInterface listener) {
        int flowNext = flowB + 27;
        flowA = flowNext % 128;
        int parity = flowNext % 2;
        // The listener goes straight to MaioAds.setMaioAdsListener.
        MaioAds.setMaioAdsListener(listener);
        int exitCounter = flowA + 15;
        flowB = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            return;
        }
        throw null;
    }
}
