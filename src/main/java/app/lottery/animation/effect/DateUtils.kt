/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern and checks whether a millisecond
 * timestamp falls on a different day from now, both using the device's default locale and time
 * zone.
 */
package app.lottery.animation.effect

import app.support.strings.codec.impl.StringDecoder
import core.text.TextCipher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    init {
        // 预先解码字符串
        StringDecoder.decode(byteArrayOf(), 78)
        TextCipher.decode(byteArrayOf(), 54)
        TextCipher.decode(byteArrayOf(), 202)
        TextCipher.decode(byteArrayOf(), 125)
        TextCipher.decode(byteArrayOf(), 79)
    }

    /**
     * 日期格式化
     *
     * @param date Date - 要格式化的日期
     * @param pattern String - 日期格式
     *
     * @return String - 格式化后的字符串
     */
    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads; an invalid pattern throws IllegalArgumentException.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * 检查时间戳是否与当前不是同一天
     *
     * @param timestamp 要检查的时间戳（毫秒）
     * @return 如果是同一天则返回false，否则返回true；如果timestamp为null则返回false
     */
    fun isDifferentDay(timestamp: Long?): Boolean {
        if (timestamp == null) return false
        val day1 = Calendar.getInstance()
        val day2 = Calendar.getInstance()
        day1.timeInMillis = timestamp
        // Only DAY_OF_YEAR is compared, with both Calendars in the default time zone, so 23:59 and
        // 00:01 local time on consecutive days count as different days.
        return day1[Calendar.DAY_OF_YEAR] != day2[Calendar.DAY_OF_YEAR]
    }
}
