package unnamed

import android.content.Context

/** Holds the application context; set by the Application's onCreate. */
object AppContextHolder {
    @JvmField
    val contextSource = ContextSource()

    class ContextSource {
        // Reading before App.onCreate sets it throws UninitializedPropertyAccessException.
        lateinit var context: Context
    }
}
