package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogFunctions extends ArgReader {
    public static Object logError(BridgeCall call, List<Object> args) {
        String message = getArg(args, 0, String.class);
        String identifier = call.getName()
                + transform("", KeyEvent.getDeadChar(0, 0) + 1,
                        (byte) (70 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern()
                + Integer.toHexString(message.hashCode());
        Throwable error = getArg(args, 1, Throwable.class);
        if (!(args.size() > 2)) {
            ErrorReporter.reportError(call.getName(), message, identifier, error, null, false);
            return null;
        }
        int step = counter + 115;
        slot = step % 128;
        boolean flag;
        JSONObject extra;
        boolean withoutExtra = step % 2 != 0
                ? !hasArg(args, 4, JSONObject.class)
                : !hasArg(args, 2, JSONObject.class);
        if (withoutExtra) {
            if (hasArg(args, 2, Boolean.class)) {
                flag = getArg(args, 2, Boolean.class);
                int next = slot + 85;
                counter = next % 128;
                extra = null;
            } else {
                extra = null;
                flag = false;
            }
        } else {
            extra = getArg(args, 2, JSONObject.class);
            if (args.size() > 3 && hasArg(args, 3, Boolean.class)) {
                int next = counter + 111;
                slot = next % 128;
                flag = getArg(args, 3, Boolean.class);
            } else {
                flag = false;
            }
        }
        ErrorReporter.reportError(call.getName(), message, identifier, error, extra, flag);
        return null;
    }

    private static int slot;
    private static char key = '\u0001';
    private static int counter = 1;
    private static char[] table = {':'};

    private static String transform(String str, int length, byte seed) {
        char[] content = str != null ? str.toCharArray() : null;
        String decoded;
        synchronized (PlayfairState.lock) {
            char[] table = ErrorLogFunctions.table;
            char key = ErrorLogFunctions.key;
            char[] result = new char[length];
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (content[length] - seed);
            }
            if (length > 1) {
                PlayfairState.index = 0;
                while (PlayfairState.index < length) {
                    PlayfairState.first = content[PlayfairState.index];
                    PlayfairState.second = content[PlayfairState.index + 1];
                    if (PlayfairState.first == PlayfairState.second) {
                        result[PlayfairState.index] = (char) (PlayfairState.first - seed);
                        result[PlayfairState.index + 1] = (char) (PlayfairState.second - seed);
                    } else {
                        PlayfairState.firstRow = PlayfairState.first / key;
                        PlayfairState.firstCol = PlayfairState.first % key;
                        PlayfairState.secondRow = PlayfairState.second / key;
                        PlayfairState.secondCol = PlayfairState.second % key;
                        if (PlayfairState.firstCol == PlayfairState.secondCol) {
                            PlayfairState.firstRow = (PlayfairState.firstRow + key - 1) % key;
                            PlayfairState.secondRow = (PlayfairState.secondRow + key - 1) % key;
                            int firstPos = PlayfairState.firstRow * key + PlayfairState.firstCol;
                            int secondPos = PlayfairState.secondRow * key + PlayfairState.secondCol;
                            int index = PlayfairState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                            PlayfairState.firstCol = (PlayfairState.firstCol + key - 1) % key;
                            PlayfairState.secondCol = (PlayfairState.secondCol + key - 1) % key;
                            int firstPos = PlayfairState.firstRow * key + PlayfairState.firstCol;
                            int secondPos = PlayfairState.secondRow * key + PlayfairState.secondCol;
                            int index = PlayfairState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else {
                            int firstPos = PlayfairState.firstRow * key + PlayfairState.secondCol;
                            int secondPos = PlayfairState.secondRow * key + PlayfairState.firstCol;
                            int index = PlayfairState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

}
