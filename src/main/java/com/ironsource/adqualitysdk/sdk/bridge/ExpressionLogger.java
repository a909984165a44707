package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

// Log output of the script evaluator and its functions.
public final class ExpressionLogger {
    private ExpressionLogger() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
