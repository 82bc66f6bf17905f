/*
 * Turns raw weather numbers and dates into display text through ordered threshold tables and
 * lookup lists. Each formatter is a stateless call on the shared object, and formatDate backs
 * hourOf.
 */
package app.weather.format

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WeatherFormatter {
    /**
     * Binary search that relies on directionRanges being ascending and contiguous. For 90: mid 4
     * (165..195) sends high to 3, mid 1 (15..75) sends low to 2, and mid 2 (75..105) matches,
     * giving index 2. Values below 0 or above 360 return an empty string. A shared edge such as 15
     * resolves to the range probed first, here index 1.
     */
    fun directionName(direction: Float): String {
        // Binary search over the sorted direction ranges
        var low = 0
        var high = directionRanges.lastIndex
        while (low <= high) {
            val mid = low + ((high - low) shr 1)
            val range = directionRanges[mid]
            if (direction in range) {
                return directionNames[mid] + ""
            }
            if (direction < range.start) {
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        return ""
    }

    fun windLevelText(windSpeed: Float): String {
        // beaufortIndex yields 0..12, which matches the 13 entries of windLevelNames.
        return windLevelNames[beaufortIndex(windSpeed)]
    }

    fun weekdayLabel(calendar: Calendar, relative: Boolean): String {
        // Only the day-of-year difference is compared. Offsets 0, 1, -1 and 2 get fixed labels,
        // and any other offset falls through to the weekday name.
        if (relative) {
            val t = Calendar.getInstance()
            val today = t.get(Calendar.DAY_OF_YEAR)
            val targetDay = calendar.get(Calendar.DAY_OF_YEAR)
            when (targetDay - today) {
                0 -> return ""
                1 -> return ""
                -1 -> return ""
                2 -> return ""
            }
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> ""
            Calendar.TUESDAY -> ""
            Calendar.WEDNESDAY -> ""
            Calendar.THURSDAY -> ""
            Calendar.FRIDAY -> ""
            Calendar.SATURDAY -> ""
            Calendar.SUNDAY -> ""
            else -> "~"
        }
    }

    fun hourOf(date: Date): String {
        // toInt drops the leading zero, so "07" becomes "7".
        return formatDate(date, "HH").toInt().toString()
    }

    fun minMaxRange(raw: List<Int>): Pair<String, String> {
        // A single pass tracks both bounds. For example, [3, -1, 5] gives ("-1", "5").
        if (raw.isEmpty()) return Pair("--", "--")
        var minVal = raw[0]
        var maxVal = minVal
        for (d in raw) {
            if (d > maxVal) maxVal = d
            if (d < minVal) minVal = d
        }
        return Pair(minVal.toString(), maxVal.toString())
    }

    fun aqiLevel(aqi: Int): String {
        // Upper bounds are exclusive: 50 maps to index 1, negatives map to index 0, and 300 or
        // more maps to index 5.
        return when {
            aqi < 50 -> aqiLevelNames[0]
            aqi < 100 -> aqiLevelNames[1]
            aqi < 150 -> aqiLevelNames[2]
            aqi < 200 -> aqiLevelNames[3]
            aqi < 300 -> aqiLevelNames[4]
            else -> aqiLevelNames[5]
        }
    }

    val cardinalNames = listOf("", "", "", "", "", "", "", "", "")
    val monthNames = listOf("", "", "", "", "", "", "", "", "", "", "", "")
    /**
     * Nine closed ranges in ascending order, paired by index with directionNames. The last range
     * covers 345..360.
     */
    val directionRanges = listOf(
        0f..15f,
        15f..75f,
        75f..105f,
        105f..165f,
        165f..195f,
        195f..255f,
        255f..285f,
        285f..345f,
        345f..360f
    )
    val directionNames = listOf("", "", "", "", "", "", "", "", "")
    val windLevelNames = arrayOf(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    )
    val aqiLevelNames = arrayOf(
        "",
        "",
        "",
        "",
        "",
        ""
    )

    val cloudNames = listOf("", "", "", "")

    /**
     * The first matching threshold wins. For example, 9.0 fails every test below 10.8 and gives 5,
     * and anything at or above 32.7 gives 12.
     */
    fun beaufortIndex(windSpeed: Float) = when {
        windSpeed < 0.3f -> 0
        windSpeed < 1.6f -> 1
        windSpeed < 3.4f -> 2
        windSpeed < 5.5f -> 3
        windSpeed < 8f -> 4
        windSpeed < 10.8f -> 5
        windSpeed < 13.9f -> 6
        windSpeed < 17.2f -> 7
        windSpeed < 20.8f -> 8
        windSpeed < 24.5f -> 9
        windSpeed < 28.5f -> 10
        windSpeed < 32.7f -> 11
        else -> 12
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date, format: String): String {
        // A new formatter is made on each call and uses the default locale and time zone.
        return SimpleDateFormat(format).format(date)
    }
}
