/*
 * Bridges the Fyber SDK for BridgeBase by mapping requested names to Fyber classes and reporting
 * Fyber.RELEASE_VERSION_STRING as the SDK version. resolveClass switches on the name's hashCode,
 * confirms the match with equals against a string built by decodeString, then turns the match
 * index into Fyber, OfferWallActivity or Offer. createHandlers registers nothing. The static
 * counters flowTemp and flowCounter are rewritten modulo 128 by these methods, and their parity
 * decides which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends com.ironsource.adqualitysdk.sdk.bridge.BridgeBase {
    private static int flowTemp = 1;
    private static int flowCounter;
    private static char[] keyChars = {};
    private static long keyMask = 3263504312832784173L;

    public FyberAdapter(final String name) {
        super(name);
    }

    // Decodes a string from keyChars starting at the given offset.
    private static String decodeString(int offset, char key, int length) {
        // DecodeState.index is a static loop counter shared with other decoders, so the whole loop
        // must hold DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each output char is keyChars[offset + i] XORed with i times keyMask and with
                // key, and only the low 16 bits are kept; at i = 0 the keyMask term is zero, so
                // the first char is just keyChars[offset] XOR key.
                result[DecodeState.index] = (char) (((keyChars[offset + DecodeState.index] ^ (DecodeState.index * keyMask)) ^ key)
                    & 0xFFFF);
                DecodeState.index = DecodeState.index + 1;
            }
            return new String(result);
        }
    }

    @java.lang.Override
    public final String getSdkVersion() {
        // The version returned is the Fyber constant, and the counter sum is also stored modulo
        // 128 in flowTemp.
        int flowNext = flowCounter + 5;
        flowTemp = flowNext % 128;
        if (flowNext % 2 != 0) {
            return Fyber.RELEASE_VERSION_STRING;
        }
        String version = Fyber.RELEASE_VERSION_STRING;
        throw null;
    }

    @java.lang.Override
    final Map<String, com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.Handler2> createHandlers() {
        // A fresh empty HashMap is returned on each call, so callers get no handlers from this
        // adapter, and the counter update does not affect the result.
        int flowNext = flowCounter + 49;
        flowTemp = flowNext % 128;
        int parity = (flowNext % 2);
        return new HashMap<>();
    }

    @java.lang.Override
    final Class resolveClass(final String s) {
        int flowNext = flowTemp + 93;
        flowCounter = flowNext % 128;
        // The lookup runs only when flowTemp plus 93 is even.
        if (flowNext % 2 == 0) {
            int target = -1;
            // hashCode is only a quick filter; equals confirms the name, because different strings
            // can share a hash.
            switch (s.hashCode()) {
                case -2030618966:
                    if (s.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 23, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52683), 35 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        target = 2;
                    }
                    break;
                case 68348604: {
                    // Color.red(0) is 0, so decoding starts at the beginning of keyChars.
                    int offset = Color.red(0);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (s.equals(decodeString(offset, (char) (1 - (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1))), KeyEvent.getDeadChar(0, 0) + 5).intern())) {
                        int caseCounter = flowCounter + 89;
                        flowTemp = caseCounter % 128;
                        int caseParity = caseCounter % 2;
                        target = 0;
                    }
                    break;
                }
                case 701989717:
                    // Color.rgb(0, 0, 0) is -16777216, so the key char works out to 0, and a
                    // process id shifted right by 22 is 0 for ordinary pids, giving offset 5.
                    if (s.equals(decodeString((android.os.Process.myPid() >> 22) + 5, (char) (-16777216 - Color.rgb(0, 0, 0)), 17 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        int caseCounter = flowCounter + 81;
                        flowTemp = caseCounter % 128;
                        int caseParity = caseCounter % 2;
                        target = 1;
                    }
                    break;
                case 76098108:
                    // MotionEvent.axisFromString("") yields -1, so the decoded length is 4 + 1 =
                    // 5.
                    if (s.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57, (char) (Color.blue(0) + 38396), 4 - MotionEvent.axisFromString("")).intern())) {
                        int caseCounter = flowCounter + 9;
                        flowTemp = caseCounter % 128;
                        int caseParity = caseCounter % 2;
                        target = 3;
                    }
                    break;
                default:
                    break;
            }
            // Indices 1 and 2 come from two different names but both resolve to OfferWallActivity,
            // and a name that matched nothing returns null.
            switch (target) {
                case 0:
                    Class fyber = Fyber.class;
                    int fyberCounter = flowCounter + 41;
                    flowTemp = fyberCounter % 128;
                    if (fyberCounter % 2 != 0) {
                        return fyber;
                    }
                    int trap = 9 / 0;
                    return fyber;
                case 1:
                case 2:
                    return OfferWallActivity.class;
                case 3:
                    return Offer.class;
                default:
                    return null;
            }
        } else {
            s.hashCode();
            throw null;
        }
    }
}
