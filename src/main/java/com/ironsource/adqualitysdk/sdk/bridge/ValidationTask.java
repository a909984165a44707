/*
 * When timing reports ready, builds a lookup key with decodeString and asks ConfigManager to check
 * this task's id against it, disabling the owning registry when the check fails. decodeString
 * rebuilds a string from a slice of encodedChars in up to four steps chosen by a parameter array
 * and a flag. The static counters decodeStep and decodeIndex change on every onReady call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ValidationTask implements TimingListener {

    private InitTask outer;

    private String id;

    ValidationTask(InitTask outer, String id) {
        this.outer = outer;
        this.id = id;
    }

    /**
     * toSet holds offset, length, middle and shift in that order; the slice encodedChars[offset,
     * offset+length) is the input, and Str's bytes, when present, add one bit per position.
     */
    private static String decodeString(boolean toDecode,int[] toSet,String Str) throws java.io.UnsupportedEncodingException {
        byte[] bytes = Str != null ? Str.getBytes("ISO-8859-1") : (byte[]) null;
        String result;
        // SharedState.index is static shared state, so every loop below depends on holding this
        // lock.
        synchronized (SharedState.lock) {
            int offset = toSet[0];
            int length = toSet[1];
            int middle = toSet[2];
            int shift = toSet[3];
            char[] data = encodedChars;
            char[] working = new char[length];
            System.arraycopy(data, offset, working, 0, length);
            char[] scratch;
            if (bytes != null) {
                scratch = new char[length];
                char prev = 0;
                SharedState.index = 0;
                while (SharedState.index < length) {
                    // Each output char is the working char doubled, plus the byte when it is 1,
                    // minus the previous output char; for example working 3, byte 1 and previous 2
                    // give 3*2+1-2=5.
                    if (bytes[SharedState.index] == 1) {
                        scratch[SharedState.index] = (char) (((working[SharedState.index] << 1) + 1) - prev);
                    } else {
                        scratch[SharedState.index] = (char) ((working[SharedState.index] << 1) - prev);
                    }
                    prev = scratch[SharedState.index];
                    SharedState.index++;
                }
                working = scratch;
            }
        
            // Rotates left by shift; for example "abcde" with shift 2 becomes "cdeab".
            if (shift > 0) {
                scratch = new char[length];
                System.arraycopy(working, 0, scratch, 0, length);
                int tail = length - shift;
                System.arraycopy(scratch, 0, working, tail, shift);
                System.arraycopy(scratch, shift, working, 0, tail);
            }

            // When toDecode is set, the chars are reversed.
            if (toDecode) {
                scratch = new char[length];
                SharedState.index = 0;
                while (SharedState.index < length) {
                    scratch[SharedState.index] = working[(length - SharedState.index) - 1];
                    SharedState.index++;
                }
                working = scratch;
            }

            // Subtracts toSet[2], the same value as middle, from every char.
            if (middle > 0) {
                SharedState.index = 0;
                while (SharedState.index < length) {
                    working[SharedState.index] = (char) (working[SharedState.index] - toSet[2]);
                    SharedState.index++;
                }
            }
            result = new String(working);
        }
        return result;
    }

    private static int decodeStep = 1;
    private static int decodeIndex = 0;
    private static char[] encodedChars = {};

    @Override
    public final void onReady() throws UnsupportedEncodingException {
        String blockedIdsKey = decodeString(
                false,
                new int[]{}, ""
        ).intern();
        // A failed check disables the registry; a passing check leaves everything as it was.
        if (!ConfigManager.getInstance().check(blockedIdsKey, this.id)) {
            // Counters wrap modulo 128; for example decodeIndex 0 gives decodeStep 9.
            decodeStep = (decodeIndex + 9) % 128;
            int i2 = decodeStep % 2;

            this.outer.registry.disable();
        }

        // For example decodeStep 9 gives decodeIndex 50.
        decodeIndex = (decodeStep + 41) % 128;
        int i2 = decodeIndex % 2;
        
    }
}
