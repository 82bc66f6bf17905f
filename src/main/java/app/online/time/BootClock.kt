/*
 * Caches one long read from TimeFormatter, loading it on the first getBootTime call. Because 0
 * marks the unloaded state, a stored or missing value of 0 is read again on every call.
 */
package app.online.time

import app.store.local.prefs.cache.core.TimeFormatter
import support.text.StringDecoder

/**
 * 时间值缓存
 * 用于读取并缓存存储中的时间值
 */
object BootClock {
    @JvmField
    var bootTime: Long = 0

    init {
        // 初始化时解码两个字符串，结果未使用
        StringDecoder.decode(byteArrayOf(), 16)
        StringDecoder.decode(byteArrayOf(), 156)
    }

    /**
     * 获取时间值
     * 缓存为 0 时从存储中读取（默认 0）并缓存
     */
    fun getBootTime(): Long {
        if (bootTime != 0L) {
            return bootTime
        }
        bootTime = TimeFormatter.getLong(StringDecoder.decode(byteArrayOf(), 70), 0L)
        return bootTime
    }
}
