/*
 * Static helpers that each add one group of app or device facts to a JSON object, either built
 * fresh or passed in by the caller. The battery reading is the only state kept: handleIntent
 * caches the last battery broadcast, and addStateInfo reads it later. The two register methods
 * hand activity tracking to ActivityLifecycleRegistry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** The app's and the device's facts for the device JSON; also where the activity tracking starts. */
final class AppInfo {
    /** The last battery broadcast (IntentReceiver, registered by the Registry). */
    private static volatile Intent batteryState;

    private AppInfo() {
    }

    /**
     * Makes the activity current and attaches its application for callbacks.
     */
    static void registerActivity(Activity activity) {
        ActivityLifecycleRegistry.getInstance().attach(activity);
    }

    static void register(Application app) {
        ActivityLifecycleRegistry.getInstance().attach(app);
    }

    static void handleIntent(Intent intent) {
        // Other actions and null are ignored, so the last battery reading stays in place.
        if (intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            batteryState = intent;
        }
    }

    /** Facts of the device that do not change while the app runs. */
    static Object getStaticInfo() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonKeys.BOARD, Build.BOARD);
        json.put(JsonKeys.HARDWARE, Build.HARDWARE);
        json.put(JsonKeys.PRODUCT, Build.PRODUCT);
        json.put(JsonKeys.FINGERPRINT, Build.FINGERPRINT);
        return json;
    }

    /** The app's package, version and installer. */
    static Object getContextInfo(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        String packageName = context.getPackageName();
        json.put(JsonKeys.PACKAGE, packageName);
        // If the package cannot be read, the version keys are left out but the installer is still
        // added.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            json.put(JsonKeys.VERSION_NAME, info.versionName);
            json.put(JsonKeys.VERSION_CODE, info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // With no recorded installer the value is null, and org.json's put with null removes the
        // key, so the key is absent.
        json.put(JsonKeys.INSTALLER, context.getPackageManager().getInstallerPackageName(packageName));
        return json;
    }

    static void addContextInfo(Context context, JSONObject json) throws JSONException {
        // Read from the app's resources, so width and height follow the current orientation;
        // density is the scale factor, such as 2.0.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put(JsonKeys.SCREEN_WIDTH, metrics.widthPixels);
        json.put(JsonKeys.SCREEN_HEIGHT, metrics.heightPixels);
        json.put(JsonKeys.DENSITY, metrics.density);
    }

    /** The network type, when the app may read the network state. */
    static void addExtraInfo(Context context, JSONObject json, boolean permissionGranted) throws JSONException {
        // Without the permission the key is left out rather than set to false.
        if (!permissionGranted) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // "none" when there is no active network or no connectivity service; otherwise the type
        // name, such as WIFI.
        json.put(JsonKeys.NETWORK, network != null ? network.getTypeName() : "none");
    }

    static void addBasicInfo(JSONObject json) throws JSONException {
        // The process's default locale, for example en and US for English in the United States.
        Locale locale = Locale.getDefault();
        json.put(JsonKeys.LANGUAGE, locale.getLanguage());
        json.put(JsonKeys.COUNTRY, locale.getCountry());
    }

    static void addRuntimeInfo(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        json.put(JsonKeys.PROCESSORS, runtime.availableProcessors());
        // Free space inside the current heap, in bytes, not the room left up to MAX_MEMORY.
        json.put(JsonKeys.FREE_MEMORY, runtime.freeMemory());
        json.put(JsonKeys.MAX_MEMORY, runtime.maxMemory());
        // Milliseconds since boot, including deep sleep.
        json.put(JsonKeys.UPTIME, SystemClock.elapsedRealtime());
    }

    /** The system settings an ad-quality check looks at: debugging and developer options. */
    static void addSettingsInfo(Context context, JSONObject json) throws JSONException {
        // A missing setting reads as 0 and so reports false.
        json.put(JsonKeys.ADB_ENABLED, Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1);
        json.put(JsonKeys.DEVELOPER_OPTIONS,
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1);
    }

    /** The battery, from the last battery broadcast, and whether memory is low. */
    static void addStateInfo(Context context, JSONObject json) throws JSONException {
        // Read once into a local so both extras come from the same broadcast; until one is
        // received, the battery keys are absent.
        Intent battery = batteryState;
        if (battery != null) {
            // The raw level, -1 when the extra is missing; it is not divided by the scale, so it
            // is not turned into a percentage.
            json.put(JsonKeys.BATTERY_LEVEL, battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
            // Any non-zero plug type counts, whether AC, USB or wireless.
            json.put(JsonKeys.CHARGING, battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memory);
            json.put(JsonKeys.LOW_MEMORY, memory.lowMemory);
        }
    }

    /** The moment the device JSON was built. */
    static void addFinalInfo(JSONObject json) throws JSONException {
        // Wall-clock milliseconds since the epoch, so it shifts if the device clock is changed.
        json.put(JsonKeys.TIMESTAMP, System.currentTimeMillis());
    }
}
