package com.ironsource.adqualitysdk.sdk.bridge;

// Log output of the script evaluator and its functions, through the SDK's log and its level.
public final class ExpressionLogger {
    private ExpressionLogger() {
    }

    /**
     * With a throwable it logs at error level; without one, at debug level.
     */
    public static void log(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }
}
