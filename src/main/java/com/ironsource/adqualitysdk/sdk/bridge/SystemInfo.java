package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's id and its operating-system facts for the device JSON. */
final class SystemInfo {

    private SystemInfo() {
    }

    /** The device id the init flow hands to the validation and the transmitter. */
    static String fetch(Context context) {
        // Returns null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static Object getSystemValue() {
        return Build.VERSION.RELEASE;
    }

    static void addSystemInfo(Context context, JSONObject json) throws JSONException {
        json.put("apiLevel", Build.VERSION.SDK_INT);
        json.put("brand", Build.BRAND);
        json.put("device", Build.DEVICE);
        // The first entry is the preferred ABI. An empty list gives empty text.
        json.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }
}
