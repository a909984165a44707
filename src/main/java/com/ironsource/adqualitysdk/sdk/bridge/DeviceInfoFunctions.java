package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

// Script functions that read device properties.
public final class DeviceInfoFunctions extends ArgReader {

    // [String key] → the system property.
    public static Object getProperty(List<Object> args) {
        // Null when the property is unset.
        return System.getProperty(getArg(args, 0, String.class));
    }

    // [Context, String name] → the system setting of that name.
    public static Object getSetting(List<Object> args) {
        // Argument order is context first, then name; null when the setting does not exist.
        return Settings.System.getString(getArg(args, 0, Context.class).getContentResolver(), getArg(args, 1, String.class));
    }

    // [Context, String feature] → whether the device has the system feature.
    public static Object getFeature(List<Object> args) {
        // The boolean comes back boxed, as every script function returns Object.
        return getArg(args, 0, Context.class).getPackageManager().hasSystemFeature(getArg(args, 1, String.class));
    }

    // [Context] → the display metrics.
    public static Object getMetric(List<Object> args) {
        return getArg(args, 0, Context.class).getResources().getDisplayMetrics();
    }
}
