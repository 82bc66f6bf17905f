/*
 * Estimates download speed from received-byte counters and formats byte counts for display. speed
 * compares the current byte total and clock with the values held in lastTimeMillis and
 * lastRxBytes. It logs the difference, then stores the new values, so each read measures the
 * interval since the previous read. getUnit and formatSize pick a branch by size thresholds in
 * powers of 1024 and return decoded text.
 */
package app.device.info

import android.net.TrafficStats
import java.util.Locale
import app.shield.strings.codec.runtime.ByteStringDecoder
import textguard.decoder.StringDecoder
import app.module.base.AppHolder

object TrafficMonitor {

    /**
     * Written by every speed read and shared across threads. Both start at 0, so the first read
     * divides the whole counter by the time since the epoch.
     */
    @Volatile
    @JvmField
    var lastTimeMillis: Long = 0
    @Volatile
    @JvmField
    var lastRxBytes: Long = 0

    init {
        ByteStringDecoder.decode(byteArrayOf(), 136)
    }

    /**
     * 获取网速
     */
    @JvmStatic
    val speed: Long
        get() {
            val uid: Int = AppHolder.getContext().applicationInfo.uid
            // The per-uid counter is used only to check support. When supported, the device-wide
            // total from getTotalRxBytes is measured; when unsupported, the reading is 0.
            val nowRxBytes: Long =
                if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong())
                    0
                else TrafficStats.getTotalRxBytes()
            val nowTimeMillis: Long = System.currentTimeMillis()
            // Bytes per second: 51200 bytes over 500 ms gives 51200 * 1000 / 500 = 102400. Two
            // reads in the same millisecond divide by zero in float arithmetic, giving Infinity or
            // NaN rather than throwing.
            val speed: Float = (nowRxBytes - lastRxBytes) * 1000F / (nowTimeMillis - lastTimeMillis)
            ProbeLog.logError(StringDecoder.decode(byteArrayOf(), 184),
                StringDecoder.decode(byteArrayOf(), 159) + (nowRxBytes - lastRxBytes)
                        + StringDecoder.decode(byteArrayOf(), 213) + (nowTimeMillis - lastTimeMillis)
                        + ByteStringDecoder.decode(byteArrayOf(), 147) + speed)
            // Stored only after logging, so the log shows the interval just measured.
            lastTimeMillis = nowTimeMillis
            lastRxBytes = nowRxBytes
            // toLong truncates the fractional part.
            return speed.toLong()
        }

    /**
     * 单位换算
     */
    @JvmStatic
    fun getUnit(size: Long): String {
        // Branches are tested from largest to smallest with strict >, so exactly 1048576 falls to
        // the 512 KiB branch. 614400 (600 KiB) also lands there.
        return when {
            size > (10 * 1024 * 1024) -> ByteStringDecoder.decode(byteArrayOf(), 200)
            size > (1024 * 1024) -> StringDecoder.decode(byteArrayOf(), 1)
            size > (512 * 1024) -> StringDecoder.decode(byteArrayOf(), 99)
            size > (100 * 1024) -> ByteStringDecoder.decode(byteArrayOf(), 9)
            size > 1024 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> StringDecoder.decode(byteArrayOf(), 6)
        }
    }

    /**
     * 单位换算
     */
    @JvmStatic
    fun formatSize(size: Long): String {
        var t: Float
        return when {
            // Example: 1536 skips the first two branches and reaches > 1024, where t = 1536 / 1024
            // = 1.5 is formatted with the decoded pattern.
            size > (1024 * 1024 * 1024) -> {
                t = size / 1024F / 1024 / 1024
                String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 58), t)
            }
            size > (1024 * 1024) -> {
                t = size / 1024F / 1024
                String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 70), t)
            }
            size > 1024 -> {
                t = size / 1024F
                String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 155), t)
            }
            else -> {
                // Sizes up to 1024, including zero and negative values, are formatted as floats
                // without scaling.
                t = size * 1F
                String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 237), t)
            }
        }
    }
}
