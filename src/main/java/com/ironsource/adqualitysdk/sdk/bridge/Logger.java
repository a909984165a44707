/*
 * Every method checks the current level before calling android.util.Log, so a suppressed message
 * is neither built nor written; setLevel changes the level for all callers at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK's log; messages below the level set through Registry.applyLogLevel are dropped. */
public final class Logger {
    /**
     * The field is volatile, so a level set on one thread is seen by logging threads without
     * locking.
     */
    private static volatile ISAdQualityLogLevel level = ISAdQualityLogLevel.INFO;

    private Logger() {
    }

    static void setLevel(ISAdQualityLogLevel logLevel) {
        level = logLevel;
    }

    static ISAdQualityLogLevel getLevel() {
        return level;
    }

    private static boolean enabled(ISAdQualityLogLevel messageLevel) {
        // A message passes when the current level's ordinal is at least the message level's, so
        // the enum's declaration order decides which levels include which; a null level turns all
        // logging off.
        return level != null && level.ordinal() >= messageLevel.ordinal();
    }

    public static void debug(String tag, String message) {
        if (enabled(ISAdQualityLogLevel.DEBUG)) Log.d(tag, message);
    }

    /** A message with the JSON (object or array) it is about. */
    public static void debug(String tag, String message, Object json) {
        if (enabled(ISAdQualityLogLevel.DEBUG)) Log.d(tag, message + " " + json);
    }

    public static void info(String tag, String message) {
        if (enabled(ISAdQualityLogLevel.INFO)) Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (enabled(ISAdQualityLogLevel.WARNING)) Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        if (enabled(ISAdQualityLogLevel.ERROR)) Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        if (enabled(ISAdQualityLogLevel.ERROR)) Log.e(tag, message, error);
    }
}
