package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.HandlerThread;

import java.util.UUID;

/** The SDK's local cache (shared preferences), worked on a background thread through CacheHandler. */
final class CacheManager {
    private static final String PREFS = "adquality_cache";
    private static final String KEY_SERIAL_TOKEN = "serial_token";
    private static final int MSG_SERIAL_TOKEN = 1;
    private static CacheManager instance;

    private final SharedPreferences prefs;
    private CacheHandler handler;

    private CacheManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static synchronized CacheManager getInstance(Context context) {
        // The application context is kept, so an activity passed in is never held by the
        // singleton.
        if (instance == null) instance = new CacheManager(context.getApplicationContext());
        return instance;
    }

    /** Starts the cache's thread and has it make the serial token if the cache has none yet. */
    synchronized void init() {
        // One thread per process; later calls reuse it and only post the message again.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("adquality-cache");
            thread.start();
            handler = new CacheHandler(this, thread.getLooper());
        }
        handler.sendEmptyMessage(MSG_SERIAL_TOKEN);
    }

    static void generateSerialToken(CacheManager manager) {
        // Written only when absent, so once stored the token stays the same across runs.
        if (manager.prefs.getString(KEY_SERIAL_TOKEN, null) == null) {
            manager.prefs.edit().putString(KEY_SERIAL_TOKEN, UUID.randomUUID().toString()).apply();
        }
    }
}
