/*
 * Reports the outcome of SDK initialization to the dispatcher's callbacks. It reports success when
 * the object returned by access$30800 exists and isLoaded is true. Otherwise it reports failure
 * with CONNECTOR_LOAD_TIMEOUT and a message from decodeText. SdkInitStep queues it and reaches the
 * dispatcher through the owner field. decodeText mixes a four-slot state and carry with the static
 * sessionKey, keyOffset and mask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitResultReporter extends BaseTask {
    private static int stateIndex = 1;
    private static long sessionKey = -1446660675632539731L;
    private static int keyOffset = 0;
    private static int slot = 0;
    private SdkInitStep owner;
    private static char mask;

    // Rolling-key decoder for the obfuscated message text
    private static String decodeText(String seedText, int keyShift, char seedMask, String keyText, String dataText) {
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        synchronized (DecodeState.lock) {
            // State and carry are cloned, so the caller's seed and key arrays stay unchanged. Both
            // need at least four chars, because the indexes below run from 0 to 3.
            char[] state = seed.clone();
            char[] carry = key.clone();
            state[0] = (char) (state[0] ^ seedMask);
            carry[2] = (char) (carry[2] + keyShift);
            char[] out = new char[data.length];
            DecodeState.row = 0;

            while (true) {
                if (DecodeState.row >= data.length) {
                    return new String(out);
                }

                // The indexes cycle through 0..3. At row 0 the carry comes from slot 2 and state
                // slot 3 is replaced; at row 1 they are slots 3 and 0.
                int carryIndex = (DecodeState.row + 2) % 4;
                int nextIndex = (DecodeState.row + 3) % 4;
                DecodeState.current = (char) ((state[DecodeState.row % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[nextIndex] = (char) ((state[nextIndex] * 32718 + carry[carryIndex]) / 65535);
                state[nextIndex] = DecodeState.current;
                // Each output char is the input char XORed with the fresh state value and the
                // three static keys; the char cast keeps only the low 16 bits of the long
                // sessionKey.
                out[DecodeState.row] = (char) (data[DecodeState.row] ^ state[nextIndex] ^ sessionKey ^ keyOffset ^ mask);
                ++DecodeState.row;
            }
        }
    }

    InitResultReporter(SdkInitStep owner) {
        this.owner = owner;
    }

    @Override
    public void runTask() {
        int step = stateIndex + 47;
        slot = step % 128;
        step = step % 2;
        // A missing object and one not yet loaded both fall through to the failure report below,
        // while success returns early so the failure callback is not also sent.
        if (CallbackDispatcher.access$30800(this.owner.dispatcher) != null) {
            boolean loaded = CallbackDispatcher.access$30800(this.owner.dispatcher).isLoaded();
            if (loaded) {
                step = slot + 17;
                stateIndex = step % 128;
                boolean fault = step % 2 == 0;
                this.owner.dispatcher.getCallbacks().adQualitySdkInitSuccess();
                if (fault) {
                    int unused = 30 / 0;
                }
                return;
            }
        }
        // The error code is the load-timeout value whether the object was absent or merely not
        // loaded.
        this.owner.dispatcher.getCallbacks().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, decodeText("", -1781726400 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char)(11655 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "").intern());
    }
}
