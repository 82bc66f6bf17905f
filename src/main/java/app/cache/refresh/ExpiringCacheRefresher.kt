/*
 * Handles an event by launching a coroutine that, in order, lowers the store's count by one,
 * lowers the preference counter saved under the store's current key, and rewinds the store's
 * timestamp past the configured validity window. Subclasses supply the store, config and logger,
 * and the store and config are built lazily on first use.
 */
package app.cache.refresh

import ads.presentation.dialog.Throttler
import app.bridge.core.service.listener.Listener
import app.common.infra.core.logging.ads.AdLog
import app.lottie.prefs.PreferencesStore as PrefsStorage
import app.text.cipher.bytes.StringDecoder
import app.text.helper.TextBuildHelper
import base.coroutine.AppScope
import codec.strings.StringCodec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * 过期缓存刷新器基类。
 *
 * 收到事件时递减Store中的计数和当前键对应的次数；
 * 若上次时间戳仍在Config给出的有效期内，则把它回拨到有效期之前，使缓存视为已过期。
 *
 * 子类提供Store、Config和日志实例的构建方式。
 */
abstract class ExpiringCacheRefresher(
    val ownerId: Any,
) : Listener {

    /**
     * Built on first access and then reused, so createStore runs at most once per instance.
     */
    val storeLazy = lazy { createStore() }
    val configLazy = lazy { createConfig() }

    /**
     * 创建本刷新器使用的Store实例。
     */
    abstract fun createStore(): Throttler.Store

    /**
     * 创建本刷新器使用的Config实例。
     */
    abstract fun createConfig(): Throttler.Config

    /**
     * 获取日志实例。
     */
    abstract fun getLog(): AdLog.Logger

    fun getStore(): Throttler.Store = storeLazy.value

    /**
     * Returns at once, and the three steps run in sequence inside the coroutine; the early returns
     * below skip only the timestamp step, since it comes last.
     */
    override fun onEvent() {
        AppScope.launch {
            val currentCount = getStore().readCount()
            if (currentCount > 0) {
                getStore().writeIndex(currentCount - 1)
                val log = getLog()
                // 日志文本以编码字节保存，运行时解码后拼接
                val builder = StringBuilder()
                val bytes = ByteArray(1)
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (67 xor bytes[0].toInt()).toByte()
                builder.append(String(bytes, Charsets.UTF_8))
                TextBuildHelper.appendDecoded(byteArrayOf(95, 119), 127, builder, currentCount - 1)
                log.log(
                    builder.append(StringCodec.decode(byteArrayOf(), 31)).append(ownerId)
                        .append(StringDecoder.decode(byteArrayOf(), 249)).toString()
                )
            }

            val currentKey = getStore().readKey()
            if (!currentKey.isNullOrEmpty()) {
                // A failed preference read counts as zero, so nothing is written back.
                val times = try {
                    PrefsStorage.prefs().getInt(currentKey, 0).first()
                } catch (e: Exception) {
                    0
                }
                if (times > 0) {
                    PrefsStorage.prefs().putInt(currentKey, times - 1)
                }
            }
            // 把时间戳回拨到有效期之前，使缓存视为已过期
            val lastTimestamp = getStore().readTimestamp()
            // A missing or non-numeric value becomes 0, which makes the check below return without
            // rewinding.
            val validDurationSec =
                configLazy.value.resolveKey().toLongOrNull() ?: 0L
            val validDurationMs = validDurationSec * 1000L
            if (lastTimestamp > 0L) {
                if (validDurationMs <= 0L) {
                    return@launch
                }
                // Because of abs, a timestamp up to one window in the future is also rewound.
                if (abs(System.currentTimeMillis() - lastTimestamp) > validDurationMs) {
                    return@launch
                }
                // Example: with a 60 s window and a timestamp 10 s old, the new value is 71 s old,
                // past the window; max keeps it from going below zero.
                val safeTimestamp = max(lastTimestamp - validDurationMs - 1000L, 0L)
                getStore().writeTimestamp(safeTimestamp)
            }
        }
    }

}
