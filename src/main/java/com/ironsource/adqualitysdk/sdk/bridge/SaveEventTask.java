/*
 * Builds an event from AdQualityEvents, attaches the supplied JSON array to it under a decoded
 * key, and delivers it to a listener. runTask builds the event, then posts an OnEventGeneratedTask
 * through MainThread, and that task calls the listener's onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SaveEventTask extends BaseTask {
    private static int stateCounter;
    private static int apiCounter;
    private static long token;
    private JSONArray array;
    private AdQualityEvents events;
    private boolean hasActivity;
    final AdQualityEvents.EventGeneratedListener listener;

    static {
        token = 7210488617249553021L;
        stateCounter = 1;
        apiCounter = 0;
    }

    SaveEventTask(AdQualityEvents adQualityEvents, boolean hasActivity, JSONArray array, AdQualityEvents.EventGeneratedListener listener) {
        this.events = adQualityEvents;
        this.hasActivity = hasActivity;
        this.array = array;
        this.listener = listener;
    }

    @Override
    public final void runTask() throws Exception {
        // counter updates belong to the obfuscated control flow
        int counter = stateCounter + 71;
        apiCounter = counter % 128;
        int parity = counter % 2;
        // buildEvent receives null and two false flags; only hasActivity comes from the
        // constructor.
        JSONObject event = this.events.buildEvent(null, this.hasActivity, false, false);

        try {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // The sign of the elapsed CPU time feeds the seed: 3269, 3270 or 3271 for a negative,
            // zero or positive value.
            event.put(decryptString("", (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3270).intern(), this.array);
            int nextCounter = apiCounter + 79;
            stateCounter = nextCounter % 128;
            int nextParity = nextCounter % 2;
        } catch (JSONException e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            Logger.error(decryptString("", 58100 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(),
                    decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40343).intern(), e);
        }

        // The post also runs after the catch, so a failed put still delivers the event, just
        // without the array.
        MainThread.post(new OnEventGeneratedTask(this, event));
    }

    // XOR-decodes an obfuscated string with the given seed
    private static String decryptString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = seed;
            char[] result = new char[chars.length];
            XorState.index = 0;

            while (XorState.index < chars.length) {
                int position = XorState.index;
                result[position] = (char) (chars[position] ^ XorState.key * position ^ token);
                ++XorState.index;
            }
            return new String(result);
        }
    }
}
