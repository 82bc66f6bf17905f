/*
 * Counts calendar days between a given epoch-millisecond time and now, using the default
 * Calendar's time zone: it compares day-of-year values and adds whole-year lengths when the two
 * instants fall in different years.
 */
package app.diagnostics

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import strings.ByteStringDecoder.StringDecoder
import app.text.codec.bytes.StringDecoder.ByteStringDecoder

/**
 * Utility class get some date difference
 */
object DateUtils {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 255)
        StringDecoder.decode(byteArrayOf(), 138)
        StringDecoder.decode(byteArrayOf(), 205)
        StringDecoder.decode(byteArrayOf(), 40)
        ByteStringDecoder.decode(byteArrayOf(), 74)
        StringDecoder.decode(byteArrayOf(), 148)
    }

    /**
     * Number of calendar days between [date] and the current time, in either direction.
     */
    @JvmStatic
    fun daysBetween(date: Long): Int {
        var date1 = date
        var date2 = Date().time
        // Orders the two instants so date1 is the earlier one, so the result is never negative
        // whichever side of now the argument lies.
        if (date1 >= date2) {
            val tempDate1 = date1
            date1 = date2
            date2 = tempDate1
        }
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = date1
        cal2.timeInMillis = date2
        val year1 = cal1.get(Calendar.YEAR)
        val year2 = cal2.get(Calendar.YEAR)
        var res = 0
        if (year2 > year1) {
            val day1st = cal1.get(Calendar.DAY_OF_YEAR)
            val day2nd = cal2.get(Calendar.DAY_OF_YEAR)
            for (year in year1..year2) {
                if (year == year1) {
                    // Days left after day1st in the first year: for 31 Dec of a non-leap year this
                    // is 365 - 365 = 0, and 2 Jan of the next year then adds 2, giving 2.
                    res += if (GregorianCalendar().isLeapYear(year1)) (366 - day1st) else (365 - day1st)
                } else if (year == year2) {
                    res += day2nd
                } else {
                    res += if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
        } else if (year2 == year1) {
            res = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR)
        }
        return res
    }
}
