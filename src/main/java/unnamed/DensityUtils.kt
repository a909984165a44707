package unnamed

/** dp to px with the application context's display metrics. */
object DensityUtils {
    /**
     * Callers need no context; the application context's metrics are always used.
     */
    fun dp(value: Float): Int = DensityUtils3.dpToPx(AppContextHolder.contextSource.context, value)
}
