/*
 * Sets what happens when a thread dies with an uncaught throwable: the throwable is reported
 * through ErrorReporter with three strings built by decode, the transmitter is flushed, and then
 * the thread and throwable go to the transmitter's default handler. decode builds each string by
 * reading an index sequence backwards through a shared character table, under the DecodeState
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;

final class CrashHandler
        implements Thread.UncaughtExceptionHandler
{
    // Opaque control-flow counters.
    private static int opaqueState;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int charOffset = 284;
    private static boolean decodeFromChars = true;
    private static int opaqueCounter = 1;
    /**
     * Tested before decodeFromChars; while it is true, decode takes the bytes branch and ignores
     * its other two inputs.
     */
    private static boolean decodeFromBytes = true;
    private static char[] charTable = {};
    private Transmitter transmitter;

    CrashHandler(Transmitter transmitter)
    {
        this.transmitter = transmitter;
    }

    // Decodes an obfuscated string constant by looking its characters up in charTable.
    private static String decode(String chars, int[] indices, int base, String bytes)
    {
        try
        {
            byte[] byteIndices = bytes != null ? bytes.getBytes("") : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            String result;
            // DecodeState.position and DecodeState.length are static shared fields, so the whole
            // decode runs under one lock and concurrent calls cannot overwrite each other's loop
            // state.
            synchronized (DecodeState.lock)
            {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeFromBytes)
                {
                    char[] decoded = new char[DecodeState.length = byteIndices.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length)
                    {
                        int target = DecodeState.position;
                        int last = DecodeState.length - 1;
                        int current = DecodeState.position;
                        // Output index i reads input index length-1-i, so the result comes out
                        // reversed; with three inputs, decoded[0] uses byteIndices[2]. The bytes
                        // branch adds base to each index, while the other two branches subtract
                        // it.
                        decoded[target] = (char) (table[byteIndices[last - current] + base] - offset);
                        DecodeState.position = current + 1;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars)
                {
                    char[] decoded = new char[DecodeState.length = charIndices.length];
                    DecodeState.position = 0;
                    while (DecodeState.position < DecodeState.length)
                    {
                        int target = DecodeState.position;
                        int last = DecodeState.length - 1;
                        int current = DecodeState.position;
                        decoded[target] = (char) (table[charIndices[last - current] - base] - offset);
                        DecodeState.position = current + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = indices.length];
                DecodeState.position = 0;
                while (DecodeState.position < DecodeState.length)
                {
                    int target = DecodeState.position;
                    int last = DecodeState.length - 1;
                    int current = DecodeState.position;
                    decoded[target] = (char) (table[indices[last - current] - base] - offset);
                    DecodeState.position = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        }
        catch (Throwable localThrowable)
        {
            // Any failure, such as an index outside charTable, propagates unwrapped through
            // rethrow.
            throw rethrow(localThrowable);
        }
    }

    @Override
    public final void uncaughtException(Thread paramThread, Throwable paramThrowable)
    {
        int i = opaqueCounter + 61;
        opaqueState = i % 128;
        int j = i % 2;
        long l = SystemClock.currentThreadTimeMillis();
        // Each decode base is a fixed constant plus a -1, 0 or 1 sign comparison of a runtime
        // value.
        String str1 = decode(null, null, (l < -1L ? -1 : l == -1L ? 0 : 1) + 126, "").intern();
        String str2 = decode(null, null, 126 - TextUtils.lastIndexOf("", '0'), "").intern();
        float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ErrorReporter.report(str1, str2, decode(null, null, (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 127, "").intern(), paramThrowable);
        // Flushing comes before delegation because the platform's default handler ends the
        // process, so the transmitter gets its chance to flush before that.
        this.transmitter.flushAll();
        // Chaining to the previous handler keeps the platform's normal crash handling in place.
        Transmitter.getDefaultExceptionHandler(this.transmitter).uncaughtException(paramThread, paramThrowable);
        int k = opaqueState + 121;
        opaqueCounter = k % 128;
        int m = k % 2;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes the cast unchecked, so a checked exception escapes without being declared;
        // the RuntimeException return type lets callers write throw rethrow(t) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
