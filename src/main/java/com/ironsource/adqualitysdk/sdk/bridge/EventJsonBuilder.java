/*
 * Assembles a JSONObject for an event: the app package's first-install and last-update times when
 * they are positive, a true marker when flag is set, another true marker when stateHolder is
 * ready, and the caller's value. Each key is rebuilt at run time by decodeKey. A JSONException on
 * any put stops the remaining puts and is logged. The dispatcher's params and headers are merged
 * in afterwards on both the success and the failure path. The static cursor counters move on each
 * call, and their parity picks which decodeKey offset is used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonBuilder {
    /**
     * cursor and cursorB are counters kept in 0..127 by % 128. Each step adds a constant to one
     * counter and stores the result in the other, and the parity of that step chooses between
     * alternate branches.
     */
    private static int cursor = 0;
    private static long keySeed = 5435793709192342803L;
    private static int cursorB = 1;

    // Rebuilds an obfuscated key string
    private static String decodeKey(String value, int offset) {
        Object source = value;
        if (value != null) {
            source = value.toCharArray();
        }

        char[] chars = (char[])source;
        // The lock guards CharShuffler's static decodeCount and shuffleIndex, which this loop uses
        // as its position, so two threads decoding at once would corrupt each other's progress.
        synchronized(CharShuffler.lock) {
            char[] shuffled = CharShuffler.shuffle(keySeed, chars, offset);
            CharShuffler.decodeCount = 4;

            while(true) {
                int position = CharShuffler.decodeCount;
                if (position >= shuffled.length) {
                    // The first four chars serve only as mixing keys and are left out of the
                    // returned string.
                    return new String(shuffled, 4, shuffled.length - 4);
                }

                CharShuffler.shuffleIndex = position - 4;
                int current = CharShuffler.decodeCount;
                // Each char from position 4 on is XORed with one of the four leading chars
                // (position % 4) and with (position - 4) * keySeed. The char cast keeps only the
                // low 16 bits of the long product. Position 6, for example, mixes in shuffled[2]
                // and 2 * keySeed.
                shuffled[current] = (char)(int)(shuffled[current] ^ shuffled[current % 4] ^ CharShuffler.shuffleIndex * keySeed);
                ++CharShuffler.decodeCount;
            }
        }
    }

    public static JSONObject buildEventJson(String value, CallbackDispatcher dispatcher, DeviceInfo deviceInfo, Context context, boolean flag, StateHolder stateHolder) {
        JSONObject json = new JSONObject();
        // Both times are read from deviceInfo for the app's own package. A value of 0 or less is
        // treated as unknown and left out of the JSON.
        long firstInstallTime = deviceInfo.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = deviceInfo.getLastUpdateTime(context.getPackageName());

        built:
        {
            JSONException error;
            failed:
            {
                // This test is true exactly when firstInstallTime is positive.
                if ((firstInstallTime > 0L ? 26 : 52) != 52) {
                    try {
                        json.put(decodeKey("", TextUtils.indexOf("", "", 0) + 1).intern(), firstInstallTime);
                    } catch (JSONException putError) {
                        error = putError;
                        break failed;
                    }
                }

                if (lastUpdateTime > 0L) {
                    // With cursor at 0 the step is 99, so cursorB becomes 99 and the odd parity
                    // takes the second key expression.
                    int step = cursor + 99;
                    cursorB = step % 128;
                    int parity = step % 2;
                    try {
                        json.put(parity == 0
                                ? decodeKey("", 0 << (ViewConfiguration.getEdgeSlop() << 91)).intern()
                                : decodeKey("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), lastUpdateTime);
                    } catch (JSONException putError) {
                        error = putError;
                        break failed;
                    }
                }

                readyCheck:
                {
                    try {
                        if (flag) {
                            json.put(decodeKey("", -ExpandableListView.getPackedPositionChild(0L)).intern(), true);
                        }
                        // Jumps past the ready marker when stateHolder is not ready. The flag
                        // marker above is written independently of this check.
                        if ((stateHolder.isReady() ? 78 : 16) != 78) {
                            break readyCheck;
                        }
                    } catch (JSONException putError) {
                        error = putError;
                        break failed;
                    }

                    int step = cursor + 29;
                    cursorB = step % 128;
                    int even = step % 2 == 0 ? 1 : 0;
                    try {
                        json.put(even != 1
                                ? decodeKey("", View.resolveSize(0, 0) + 1).intern()
                                : decodeKey("", 1 / View.resolveSize(0, 1)).intern(), true);
                    } catch (JSONException putError) {
                        error = putError;
                        break failed;
                    }
                }

                // The caller's value is written last, so a failure in any earlier put leaves it
                // out of the JSON.
                try {
                    json.put(decodeKey("", -TextUtils.lastIndexOf("", '0', 0)).intern(), value);
                } catch (JSONException putError) {
                    error = putError;
                    break failed;
                }

                int step = cursorB + 115;
                cursor = step % 128;
                int parity = step % 2;
                break built;
            }

            // Reached only through break failed. It logs the first JSONException, and the JSON
            // then holds only the entries put before that failure.
            Logger.error(decodeKey("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                    decodeKey("", 1 - Color.blue(0)).intern(), error);
        }

        // Params are merged before headers, and both merges run whether or not an event field
        // failed.
        JsonUtils.putAll(json, dispatcher.getParams());
        JsonUtils.putAll(json, dispatcher.getHeaders());
        int step = cursor + 95;
        cursorB = step % 128;
        if (step % 2 != 0) {
            return json;
        }
        throw null;
    }
}
