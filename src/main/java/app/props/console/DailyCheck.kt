/*
 * Reports true when a last-launch time read from AppProxy falls on the same calendar day as now,
 * or is missing or invalid. The answer is cached for three hours, so the calendar work runs at
 * most once per window.
 */
package app.props.console

import app.common.util.cache.ExpiringValue
import app.common.util.log.Logger
import app.cache.debug.AppProxy
import support.strings.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DailyCheck {
    @JvmField
    val cache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3L))

    @JvmStatic
    fun isFirstToday(): Boolean {
        val isFirst: Boolean?
        if (cache.get() == null) {
            // The value is cast to Long without a null check, so a null value throws here.
            val lastLaunch = AppProxy.observeLongValue().value as Long
            val now = System.currentTimeMillis()
            var daysSinceLaunch = 0
            // A stamp under 1000 ms, or one that is not in the past, leaves daysSinceLaunch at 0,
            // so the result is true.
            if (lastLaunch >= 1000 && now > lastLaunch) {
                val last = Calendar.getInstance()
                val current = Calendar.getInstance()
                last.timeInMillis = lastLaunch
                current.timeInMillis = now
                // Any change of year counts as 365, so 31 Dec to 1 Jan gives 365 rather than 1;
                // within one year, day 40 to day 45 gives 5.
                daysSinceLaunch = if (last.get(Calendar.YEAR) != current.get(Calendar.YEAR)) {
                    365
                } else if (last.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR)) {
                    abs(current.get(Calendar.DAY_OF_YEAR) - last.get(Calendar.DAY_OF_YEAR))
                } else {
                    0
                }
                Logger.debug(StringDecoder.decode(byteArrayOf(), 158) + daysSinceLaunch)
                if (daysSinceLaunch <= 0) daysSinceLaunch = 0
            }
            isFirst = daysSinceLaunch < 1
            cache.set(isFirst)
        } else {
            isFirst = cache.get()
        }
        return isFirst!!
    }
}
