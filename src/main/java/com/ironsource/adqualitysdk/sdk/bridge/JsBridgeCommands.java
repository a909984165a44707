/*
 * Turns script-bridge calls into tasks run through MainThread. Each handler first builds a task
 * with createCommand, which either reuses a BaseTask given as the first argument or wraps an
 * Invoker and its trailing arguments in a QueuedCommand. The handler then posts that task at once,
 * posts it after a delay, releases it or cancels it. Every handler returns null. If building the
 * task fails, the error is logged with the call's tag and the resulting null is still handed to
 * MainThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

public final class JsBridgeCommands extends ArgReader {

    /**
     * Posts with no delay, the same as handleStop.
     */
    public final Object handleCreate(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.post(createCommand(call, list, context));
        return null;
    }

    // The delay is the second argument when it is an integer, otherwise the third one if present.
    private static long readLongArg(List<Object> list) {
        long delay = 0L;
        if (list.size() > 1 && hasArg(list, 1, Integer.class)) {
            return getArg(list, 1, Integer.class).intValue();
        }
        // Reached when slot 1 is missing or not an Integer. For example, [invoker, "a", 7] gives
        // 7, while a two-element list [invoker, "a"] gives 0.
        if (list.size() > 2) {
            delay = getArg(list, 2, Integer.class).intValue();
        }
        return delay;
    }

    public final Object handleStart(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.post(createCommand(call, list, context), readLongArg(list));
        return null;
    }

    /**
     * Behaves exactly like handleStart, with the delay taken from readLongArg.
     */
    public final Object handleSchedule(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.post(createCommand(call, list, context), readLongArg(list));
        return null;
    }

    public final Object handleRelease(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.release(createCommand(call, list, context));
        return null;
    }

    public final Object handleCancel(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.cancel(createCommand(call, list, context));
        return null;
    }

    public final Object handleStop(BridgeCall call, List<Object> list, Context2 context) {
        MainThread.post(createCommand(call, list, context));
        return null;
    }

    /**
     * For [invoker, 200, "a", "b"], the invoker gets ["a", "b"] while readLongArg gives a delay of
     * 200. For [invoker, "a"], the invoker gets ["a"] and the delay is 0.
     */
    public final BaseTask createCommand(BridgeCall call, List<Object> list, Context2 context) {
        try {
            // A task already in slot 0 is returned as the same object, so a caller can pass back
            // an earlier task to release or cancel it.
            if (hasArg(list, 0, BaseTask.class)) {
                return getArg(list, 0, BaseTask.class);
            }
            Invoker invoker = getArg(list, 0, Invoker.class);
            // An integer in the second slot is the delay (see readLongArg), so the invoker's arguments start after it.
            List<Object> invokerArgs = hasArg(list, 1, Integer.class) ? argsFrom(list, 2) : argsFrom(list, 1);
            return new QueuedCommand(invokerArgs, invoker, context, call);
        } catch (Exception e) {
            // Any exception, such as a missing or mistyped invoker in slot 0, lands here. The log
            // message is produced by unscramble.
            ExpressionLogger.log(call.getTag(), unscramble("", 30 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (121 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), e);
            return null;
        }
    }

    /**
     * unscramble treats alphabet as a modulus-by-modulus grid read row by row, so a character c
     * sits at row c / modulus and column c % modulus.
     */
    private static char[] alphabet = {};
    private static char modulus = 5;

    // Decodes character pairs against a square grid of the alphabet.
    private static String unscramble(String encoded, int length, byte shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards the static DecodeState2 fields, which every call reuses as its loop
        // variables.
        synchronized (DecodeState2.lock) {
            char[] result = new char[length];
            // An odd length leaves the last character unpaired, and it is only shifted down by
            // shift. For example, length 5 decodes the pairs 0-1 and 2-3 and shifts character 4.
            if (length % 2 != 0) {
                --length;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    DecodeState2.first = chars[DecodeState2.index];
                    DecodeState2.second = chars[DecodeState2.index + 1];
                    // Identical characters cannot be placed as a pair in the grid, so both are
                    // only shifted down.
                    if (DecodeState2.first == DecodeState2.second) {
                        result[DecodeState2.index] = (char) (DecodeState2.first - shift);
                        result[DecodeState2.index + 1] = (char) (DecodeState2.second - shift);
                    } else {
                        DecodeState2.row1 = DecodeState2.first / modulus;
                        DecodeState2.col1 = DecodeState2.first % modulus;
                        DecodeState2.row2 = DecodeState2.second / modulus;
                        DecodeState2.col2 = DecodeState2.second % modulus;
                        // When both share a column, each moves up one row with wrap-around, so
                        // with modulus 5 row 0 becomes row 4.
                        if (DecodeState2.col1 == DecodeState2.col2) {
                            DecodeState2.row1 = (DecodeState2.row1 + modulus - 1) % modulus;
                            DecodeState2.row2 = (DecodeState2.row2 + modulus - 1) % modulus;
                            int idx1 = DecodeState2.row1 * modulus + DecodeState2.col1;
                            int idx2 = DecodeState2.row2 * modulus + DecodeState2.col2;
                            result[DecodeState2.index] = alphabet[idx1];
                            result[DecodeState2.index + 1] = alphabet[idx2];
                        } else {
                            // When both share a row, each moves one column left with wrap-around.
                            if (DecodeState2.row1 == DecodeState2.row2) {
                                DecodeState2.col1 = (DecodeState2.col1 + modulus - 1) % modulus;
                                DecodeState2.col2 = (DecodeState2.col2 + modulus - 1) % modulus;
                                int idx1 = DecodeState2.row1 * modulus + DecodeState2.col1;
                                int idx2 = DecodeState2.row2 * modulus + DecodeState2.col2;
                                result[DecodeState2.index] = alphabet[idx1];
                                result[DecodeState2.index + 1] = alphabet[idx2];
                            } else {
                                // Otherwise the two swap columns and keep their rows. With modulus
                                // 5, first 7 (row 1, column 2) and second 13 (row 2, column 3)
                                // read alphabet[8] and alphabet[12].
                                int idx1 = DecodeState2.row1 * modulus + DecodeState2.col2;
                                int idx2 = DecodeState2.row2 * modulus + DecodeState2.col1;
                                result[DecodeState2.index] = alphabet[idx1];
                                result[DecodeState2.index + 1] = alphabet[idx2];
                            }
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            return new String(result);
        }
    }
}
