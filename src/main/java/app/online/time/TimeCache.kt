/*
 * Keeps a long in an OoooO_2 holder, seeded once from TimeFormatter with a default of 0 when the
 * object is first used. getCachedTime reads the value back and returns 0 when it is null.
 */
package app.online.time

import app.store.local.prefs.cache.core.TimeFormatter
import oO0Oo0Oo.o0Ooo000.OoooO_2
import support.text.StringDecoder

/**
 * 时间缓存
 * 持有一个时间戳，初始值从存储中读取
 */
object TimeCache {
    @JvmField
    val cachedTime = OoooO_2<Long>().apply {
        update(TimeFormatter.getLong(StringDecoder.decode(byteArrayOf(), 235), 0L))
    }

    /**
     * 获取缓存的时间戳
     * 值为空时返回 0
     */
    @JvmStatic
    fun getCachedTime(): Long {
        return cachedTime.ooO0O0OO() ?: 0L
    }
}
