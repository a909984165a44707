package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reports the SDK's own errors. The error endpoint's address is a hidden string the code does not hold, so a report
 * goes to the log only.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable error, boolean fatal) {
        report(tag, message, null, error, null, fatal);
    }

    public static void report(String tag, String message, Throwable error, boolean fatal, boolean send, boolean log) {
        report(tag, message, null, error, null, fatal);
    }

    public static void report(String tag, String message, String id, Throwable error) {
        report(tag, message, id, error, null, false);
    }

    /** A script (JavaScript) error: its property, message and stack trace as text. */
    public static void report(String property, String message, String stacktrace, String detail) {
        // Text order: message, a space, detail, then the stack trace on its own line.
        report(property, message + " " + detail + "\n" + stacktrace, null, null, null, false);
    }

    /**
     * All overloads end here. Example: message "boom", id "42", extra {"a":1} gives "boom [42]
     * {"a":1}".
     */
    public static void report(String tag, String message, String id, Throwable error, JSONObject extra, boolean fatal) {
        // A null message becomes the text "null" rather than failing.
        StringBuilder text = new StringBuilder(String.valueOf(message));
        if (id != null) text.append(" [").append(id).append(']');
        if (extra != null) text.append(' ').append(extra);
        // A null tag is logged as the text "null".
        Logger.error(String.valueOf(tag), text.toString(), error);
    }
}
