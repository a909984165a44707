package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    /** [millis] formatted with a SimpleDateFormat [pattern]. */
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** Whether [millis] falls on today's calendar day. */
    fun isSameDay(millis: Long): Boolean {
        // Both calendars use the default time zone, so "today" is the device's local day.
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        // The year must match too, because DAY_OF_YEAR repeats every year.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
