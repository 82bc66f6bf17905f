package app.base.common.time.format.util

import java.text.DateFormat
import java.util.Date

/** Date and time texts of a moment (milliseconds), in the device's locale. */
object ExpiringValue {

    fun toDateString(time: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(time))

    fun toTimeString(time: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(time))
}
