package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread through one handler on the main looper. */
public final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    /**
     * Created lazily under the class lock, and rebuilt if the main looper differs from its own.
     */
    private static synchronized Handler handler() {
        Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        return handler;
    }

    public static void post(Runnable task) {
        handler().post(task);
    }

    public static void post(Runnable task, long delayMs) {
        // delayMs counts from now; 0 behaves like post.
        handler().postDelayed(task, delayMs);
    }

    /** Runs the task before everything already queued (guess: the script's "release" of a held command). */
    public static void release(Runnable task) {
        // Two calls run in reverse order, since each goes to the front.
        handler().postAtFrontOfQueue(task);
    }

    public static void cancel(Runnable task) {
        // Removes only pending runs of this same Runnable instance; one already running is not
        // stopped.
        handler().removeCallbacks(task);
    }
}
