package formatter

import app.storage.StringUtils
import java.util.Locale

/**
 * Short texts for scores and gaps in rankings and PK, and for count-downs.
 */
object DistanceFormatter {

    /** Compact and rounded down: 999 → "999", 12_345 → "12.3K"; null → "0". */
    @JvmStatic
    fun format(value: Number?): String = StringUtils.formatCountFloor((value ?: 0).toDouble())

    /** Seconds as "HH:mm:ss", with the days in front when there are any: 90_061 → "1d 01:01:01". */
    @JvmStatic
    fun formatCountDown(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val days = total / 86_400
        val hours = total % 86_400 / 3_600
        val minutes = total % 3_600 / 60
        val secs = total % 60
        val time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
        return if (days > 0) "${days}d $time" else time
    }
}
