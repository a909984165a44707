package unnamed

import android.content.Context

class DensityUtils3 {
    companion object {
        fun dpToPx(context: Context, value: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            return (value * displayMetrics.density + 0.5f).toInt()
        }
    }
}
