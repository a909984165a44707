package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogFunctions extends ArgReader {
    public static Object logError(BridgeCall call, List<Object> args) {
        String message = getArg(args, 0, String.class);
        String identifier = call.getTag()
                + transform("", KeyEvent.getDeadChar(0, 0) + 1,
                        (byte) (70 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern()
                + Integer.toHexString(message.hashCode());
        Throwable error = getArg(args, 1, Throwable.class);
        if (!(args.size() > 2)) {
            ErrorReporter.report(call.getTag(), message, identifier, error, null, false);
            return null;
        }
        int step = counter + 115;
        slot = step % 128;
        boolean fatal;
        JSONObject extra;
        boolean withoutExtra = step % 2 != 0
                ? !hasArg(args, 4, JSONObject.class)
                : !hasArg(args, 2, JSONObject.class);
        if (withoutExtra) {
            if (hasArg(args, 2, Boolean.class)) {
                fatal = getArg(args, 2, Boolean.class);
                int next = slot + 85;
                counter = next % 128;
                extra = null;
            } else {
                extra = null;
                fatal = false;
            }
        } else {
            extra = getArg(args, 2, JSONObject.class);
            if (args.size() > 3 && hasArg(args, 3, Boolean.class)) {
                int next = counter + 111;
                slot = next % 128;
                fatal = getArg(args, 3, Boolean.class);
            } else {
                fatal = false;
            }
        }
        ErrorReporter.report(call.getTag(), message, identifier, error, extra, fatal);
        return null;
    }

    private static int slot;
    private static char key = '\u0001';
    private static int counter = 1;
    private static char[] table = {':'};

    private static String transform(String str, int length, byte seed) {
        char[] content = str != null ? str.toCharArray() : null;
        String decoded;
        synchronized (DecodeState2.lock) {
            char[] table = ErrorLogFunctions.table;
            char key = ErrorLogFunctions.key;
            char[] result = new char[length];
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (content[length] - seed);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    DecodeState2.first = content[DecodeState2.index];
                    DecodeState2.second = content[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        result[DecodeState2.index] = (char) (DecodeState2.first - seed);
                        result[DecodeState2.index + 1] = (char) (DecodeState2.second - seed);
                    } else {
                        DecodeState2.firstRow = DecodeState2.first / key;
                        DecodeState2.firstColumn = DecodeState2.first % key;
                        DecodeState2.secondRow = DecodeState2.second / key;
                        DecodeState2.secondColumn = DecodeState2.second % key;
                        if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                            DecodeState2.firstRow = (DecodeState2.firstRow + key - 1) % key;
                            DecodeState2.secondRow = (DecodeState2.secondRow + key - 1) % key;
                            int firstPos = DecodeState2.firstRow * key + DecodeState2.firstColumn;
                            int secondPos = DecodeState2.secondRow * key + DecodeState2.secondColumn;
                            int index = DecodeState2.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            DecodeState2.firstColumn = (DecodeState2.firstColumn + key - 1) % key;
                            DecodeState2.secondColumn = (DecodeState2.secondColumn + key - 1) % key;
                            int firstPos = DecodeState2.firstRow * key + DecodeState2.firstColumn;
                            int secondPos = DecodeState2.secondRow * key + DecodeState2.secondColumn;
                            int index = DecodeState2.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else {
                            int firstPos = DecodeState2.firstRow * key + DecodeState2.secondColumn;
                            int secondPos = DecodeState2.secondRow * key + DecodeState2.firstColumn;
                            int index = DecodeState2.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

}
