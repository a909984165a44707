/*
 * Listens to activity lifecycle callbacks and reports a named event to the bridge for each
 * activity that BridgeCall.isTracked accepts against the target list. Most events go out twice:
 * once synchronously with direct set to true, then again through a DispatchTask queued on
 * TaskExecutor that calls back into send with direct set to false. Event names are built at
 * runtime by decryptString and unscramble, which keep their loop index in shared static state
 * guarded by a lock. The pre-created and post-stopped callbacks skip the tracked check and report
 * every activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityTracker extends ActivityLifecycleListener {
    private BridgeCall bridge;

    /**
     * Class-name list passed to BridgeCall.isTracked on each callback to decide whether an
     * activity is reported.
     */
    private List targets;

    ActivityTracker(BridgeCall bridgeCall, List trackedClassNames) {
        bridge = bridgeCall;
        targets = trackedClassNames;
    }

    /**
     * Static entry point for DispatchTask, so the queued copy of an event is sent with direct set
     * to false from the executor's thread.
     */
    static void sendQueued(ActivityTracker tracker, String event, List args) {
        int i = seedA + 67;
        seedB = i % 128;
        int i2 = i % 2;
        tracker.send(event, false, args);
        int i3 = seedA + 35;
        seedB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 86 / 0;
        }
    }

    /**
     * Packs the activity and its bundle into the argument list before dispatching.
     */
    private void notifyActivity(String event, Activity activity, Bundle bundle) {
        int i = seedA + 117;
        seedB = i % 128;
        List list;
        // Parity chooses the layout: an odd counter gives [activity, bundle], an even one gives a
        // four-slot list with bundle at 0, activity at 1 and nulls at 2 and 3.
        if (i % 2 != 0) {
            list = Arrays.asList(new Object[]{activity, bundle});
        } else {
            Object[] objArr = new Object[4];
            objArr[1] = activity;
            objArr[0] = bundle;
            list = Arrays.asList(objArr);
        }

        dispatch(event, list);
        int i2 = seedA + 11;
        seedB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reports the event at once with direct set to true, then queues a DispatchTask carrying the
     * same name and list so the bridge gets a second report with direct set to false.
     */
    private void dispatch(String event, List<Object> args) {
        send(event, true, args);
        TaskExecutor.execute(new DispatchTask(this, event, args));
        int i = seedA + 11;
        seedB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Wraps a lone activity in an immutable single-element list for dispatch.
     */
    private void dispatchActivity(String event, Activity activity) {
        int i = seedB + 9;
        seedA = i % 128;
        int i2 = i % 2;
        dispatch(event, Collections.singletonList(activity));
        int i3 = seedA + 1;
        seedB = i3 % 128;
        int i4 = i3 % 2;
    }

     /**
      * Prefixes the event name with an unscrambled, interned string and reports it, with the third
      * bridge argument always false.
      */
     final void send(String event, boolean direct, List<Object> args) {
        bridge.report(
                new StringBuilder().append(unscramble(new int[]{}, "", true).intern()).append(event).toString(), direct, false, args);
        int i = seedB + 5;
        seedA = i % 128;
        if (i % 2 != 0) {
            int i2 = 26 / 0;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = seedB + 47;
        seedA = i % 128;
        int i2 = i % 2;
        // Only activities matched against targets are reported; the rest are ignored silently.
        if (BridgeCall.isTracked(activity, targets)) {
            // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the key passed
            // to decryptString is 57329.
            notifyActivity(decryptString("", 57329 - View.resolveSize(0, 0)).intern(), activity, bundle);
            int i3 = seedB + 75;
            seedA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = seedA + 27;
        seedB = i % 128;
        int i2 = i % 2;
        boolean tracked = BridgeCall.isTracked(activity, targets);
        if (tracked) {
            int i3 = seedA + 17;
            seedB = i3 % 128;
            // On the even branch the shift count is pid + 43, since + binds tighter than >>>; on
            // the odd branch any pid below 2^22 shifts to 0, leaving the key at 57457.
            dispatchActivity(decryptString("",
                    i3 % 2 == 0 ? 57457 >>> android.os.Process.myPid() + 43
                    : 57457 - (android.os.Process.myPid() >> 22)).intern(), activity);
            int i4 = seedA + 23;
            seedB = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int i = seedA + 99;
        seedB = i % 128;
        int i2 = i % 2;
        if (BridgeCall.isTracked(activity, targets)) {
            dispatchActivity(unscramble(new int[]{}, "", true).intern(), activity);
            int i3 = seedB + 59;
            seedA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = seedA + 71;
        seedB = i % 128;
        boolean tracked;
        if (i % 2 != 0) {
            tracked = BridgeCall.isTracked(activity, targets);
        } else {
            tracked = BridgeCall.isTracked(activity, targets);
            int i2 = 96 / 0;
        }
        if (tracked) {
            int i3 = seedA + 17;
            seedB = i3 % 128;
            // Parity decides whether unscramble reverses its result, so the event name may differ
            // from call to call.
            dispatchActivity((i3 % 2 != 0
                    ? unscramble(new int[]{}, "", false)
                    : unscramble(new int[]{}, "", true)).intern(), activity);
        }
        int i4 = seedA + 35;
        seedB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 46 / 0;
        }
    }


    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The saved-state bundle is forwarded with the activity, unlike the single-argument
        // callbacks.
        if (BridgeCall.isTracked(activity, targets)) {
            int i = seedA + 59;
            seedB = i % 128;
            int i2 = i % 2;
            notifyActivity(unscramble(new int[]{}, "", true).intern(), activity, bundle);
        }

        int i3 = seedA + 67;
        seedB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = seedB + 83;
        seedA = i % 128;
        int i2 = i % 2;
        if (BridgeCall.isTracked(activity, targets)) {
            // Color.blue(0) is 0, so the key is 9601.
            dispatchActivity(decryptString("", 9601 - Color.blue(0)).intern(), activity);
            int i3 = seedB + 123;
            seedA = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = seedA + 117;
        seedB = i % 128;
        int i2 = i % 2;
        if (BridgeCall.isTracked(activity, targets)) {
            int i3 = seedA + 17;
            seedB = i3 % 128;
            dispatchActivity((i3 % 2 != 0
                    ? unscramble(new int[]{}, "", false)
                    : unscramble(new int[]{}, "", true)).intern(), activity);
        }
    }

    /**
     * No isTracked check here, so every activity is reported and the bundle is dropped.
     */
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        int i = seedA + 85;
        seedB = i % 128;
        dispatchActivity((i % 2 != 0
                ? unscramble(new int[]{}, "", true)
                : unscramble(new int[]{}, "", false)).intern(), activity);
    }

    /**
     * Also reports every activity without consulting targets.
     */
    @Override
    public final void onActivityPostStopped(Activity activity) {
        int i = seedA + 17;
        seedB = i % 128;
        int i2 = i % 2;
        dispatchActivity(
                unscramble(new int[]{}, "", false)
                        .intern(), activity);
        int i3 = seedB + 49;
        seedA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Mixed into every decoded char together with the per-call key.
     */
    private static long xorKey = 6033789068068248640L;
    // Decodes a string by XOR-ing each char with a position-dependent key
    private static String decryptString(String value, int key) {
        char[] array = value == null ? null : value.toCharArray();
        char[] res = null;
        synchronized (XorState.lock) {
            // Key and index live in XorState under its lock, so concurrent calls cannot interleave
            // their loop state.
            XorState.key = key;
            res = new char[array.length];
            XorState.index = 0;
            while (XorState.index < array.length) {
                // Each char is XORed with (key * index) ^ xorKey, computed in long and cut to 16
                // bits by the char cast; at index 0 the key term drops out, leaving only xorKey.
                res[XorState.index] = (char) (array[XorState.index] ^ ((XorState.key * (XorState.index)) ^ (xorKey)));
                XorState.index++;
            }
        }
        return new String(res);
    }
    private static char[] encodedChars = new char[]{};
    // Decodes a slice of encodedChars described by start, length, offset and rotation
    private static String unscramble (int[] array, String str, boolean arg) {
        // Bytes of str act as per-position flags for the bit step below; a null str skips that
        // step.
        byte[] encodedBytes = null;
        try {
            encodedBytes = str == null ? null : str.getBytes("");
        } catch (UnsupportedEncodingException exception) {
            throw ActivityTracker.<RuntimeException>rethrowUnchecked(exception);
        }
        synchronized (SharedState.lock) {
            // The int array holds four fields: start offset into encodedChars, slice length, an
            // amount to subtract from each char, and a rotation count.
            int startIdx = array[0];
            int len = array[1];
            int k = array[2];
            int shiftAmount = array[3];

            char[] allChars = encodedChars;

            char[] copy = new char[len];
            System.arraycopy(allChars, startIdx, copy, 0, len);

            // Each output char is the input char shifted left one bit, minus the previous output
            // char, plus 1 when the flag byte is 1, so every char depends on the one before it.
            if (encodedBytes != null) {
                char[] newCopy = new char[len];
                SharedState.index = 0;

                char previous = 0x0;
                while (SharedState.index < len) {
                    if (encodedBytes[SharedState.index] == 0x1) {
                        newCopy[SharedState.index] = (char) ((copy[SharedState.index] << 1) + (1 - previous));
                    } else {
                        newCopy[SharedState.index] = (char) ((copy[SharedState.index] << 1) - previous);
                    }
                    previous = newCopy[SharedState.index];
                    SharedState.index++;
                }
                copy = newCopy;
            }

            // Rotates left by shiftAmount; with len 5 and shift 2, [a b c d e] becomes [c d e a
            // b].
            if (shiftAmount > 0) {
                char[] tempArray = new char[len];
                System.arraycopy(copy, 0x0, tempArray, 0x0, len);
                System.arraycopy(tempArray, 0x0, copy, len - shiftAmount, shiftAmount);
                System.arraycopy(tempArray, shiftAmount, copy, 0x0, len - shiftAmount);
            }

            // When arg is true the slice is reversed after rotation, so call sites flipping arg
            // get different strings from the same data.
            if (arg) {
                char[] reversed = new char[len];
                SharedState.index = 0x0;
                while (SharedState.index < len) {
                    reversed[SharedState.index] = copy[len - SharedState.index - 1];
                    SharedState.index++;
                }
                copy = reversed;
            }

            // The subtraction runs last, after the bit, rotation and reversal steps.
            if (k > 0) {
                SharedState.index = 0x0;
                while (SharedState.index < len) {
                    copy[SharedState.index] = (char) (copy[SharedState.index] - array[2]);
                    SharedState.index++;
                }
            }

            return new String(copy);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Counters advanced on every call; their parity selects the branches above
    static int seedA = 0, seedB = 1;
}
