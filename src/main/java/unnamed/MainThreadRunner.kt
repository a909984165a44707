package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread (also called MainThread). */
object MainThreadRunner {
    /**
     * Bound to the main looper, so tasks run on the main thread whichever thread posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
