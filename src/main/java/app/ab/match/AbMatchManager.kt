/*
 * Decides on an IO coroutine whether the A-B feature is enabled, and publishes the result through
 * enabledLiveData. Each refresh reads intervalMillis, the stored interval and the stored matched
 * flag, and may recompute and store that flag from the cached time and the boot time. It posts
 * false only when the proxy is not ready and the match check succeeds. The init block runs one
 * refresh as soon as the object is first accessed.
 */
package app.ab.match

import androidx.lifecycle.MutableLiveData
import app.common.lib.core.log.debug.DebugLog
import app.common.lib.core.storage.kv.KvPrefs
import app.cache.debug.AppProxy
import app.online.time.BootClock
import app.online.time.TimeCache
import app.util.text.codec.ByteDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.codec.TextCodec

/**
 * A-B 状态匹配管理器。
 * 根据配置的间隔与缓存时间判断并刷新匹配状态。
 */
object AbMatchManager {

    val logTag: String = run {
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (231 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * A negative value makes the match check false, so the feature stays enabled. Zero forces a
     * match on every recompute.
     */
    var intervalMillis: Long = -1L

    val enabledLiveData = MutableLiveData<Boolean>(true)

    fun refresh() {
        GlobalScope.launch(Dispatchers.IO) {
            fun shouldRefresh(): Boolean {
                val tsMs = TimeCache.getCachedTime()
                val tick = BootClock.bootTime
                val elapsed = tsMs - tick
                // With interval 3,600,000, cached time 10,000,000 and boot time 5,000,000, elapsed
                // is 5,000,000 and 3,600,000 - 5,000,000 <= 0 gives true. A zero cached time keeps
                // the previous stored flag, and a zero boot time gives false.
                val shouldUpdate = when {
                    intervalMillis == 0L -> true
                    tsMs == 0L -> KvPrefs.getBoolean(AbConstants.matchedKey, false)
                    tick == 0L -> false
                    intervalMillis - (elapsed) <= 0 -> true
                    else -> false
                }
                DebugLog.d(
                    logTag + TextCodec.decode(byteArrayOf(), 132) + shouldUpdate +
                        TextCodec.decode(byteArrayOf(), 124) + intervalMillis + "]"
                )
                // Storing the decision lets a later refresh with an unchanged interval reuse a
                // true flag without recomputing it.
                KvPrefs.putBoolean(AbConstants.matchedKey, shouldUpdate)
                return shouldUpdate
            }

            val enabled = !AppProxy.isReady() && run {
                if (intervalMillis < 0L) {
                    DebugLog.d(
                        logTag + ByteDecoder.decode(byteArrayOf(), 184) + intervalMillis + "]"
                    )
                    false
                } else {
                    val lastInterval = KvPrefs.getLong(AbConstants.prefKey, -1L)
                    if (lastInterval != intervalMillis) {
                        KvPrefs.putLong(AbConstants.prefKey, intervalMillis)
                        shouldRefresh()
                    } else if (KvPrefs.getBoolean(AbConstants.matchedKey, false)) {
                        DebugLog.d(
                            logTag + ByteDecoder.decode(byteArrayOf(), 25) + intervalMillis + "]"
                        )
                        true
                    } else {
                        shouldRefresh()
                    }
                }
            }.not()

            enabledLiveData.postValue(enabled)

            DebugLog.d(TextCodec.decode(byteArrayOf(), 90) + (enabledLiveData.value ?: true))
        }
    }

    init {
        refresh()
    }
}
