/*
 * Gets a network time from the HTTP Date header of a server and stores it locally. updateTime
 * blocks overlapping runs with an atomic flag. It then launches a coroutine whose flow fetches on
 * the IO dispatcher and is collected on Main. A positive result updates TimeCache, may record a
 * one-time boot time under a BootClock lock, and stores the latest time. The flag is cleared after
 * each collected value.
 */
package app.online.time

import app.core.base.util.log.Logger
import app.store.local.prefs.cache.core.TimeFormatter
import app.text.codec.strings.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringCipher
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object OnlineTimeTool {
    /**
     * Created on first access, so every updateTime call shares one StartFlag and its started flag.
     */
    private val stateHolder = lazy() { StartFlag() }
    private val urls = listOf<String>()

    init {
        StringCipher.decode(byteArrayOf(), 134)
    }

    // 私有辅助方法：抓取单个 URL 的 Date 头时间
    private fun fetchServerTime(url: String): Long {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = StringDecoder.decode(byteArrayOf(), 172)
        // Both timeouts are 5000 ms, so a stalled server cannot hold the IO thread for long.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.connect()
        // Only status 200 returns the Date header value (connection.date, 0 if the header is
        // absent). Any other code returns 0, which the collector ignores.
        return if (connection.responseCode == 200) {
            connection.disconnect()
            connection.date
        } else {
            connection.disconnect()
            0L
        }
    }

    /**
     * This lock only covers the flag check and the launch, because the fetch runs later in the
     * coroutine. The compareAndSet is what keeps fetches from overlapping.
     */
    @Synchronized
        /**
     * 更新时间
     *
     */
    fun updateTime() {
        // 如果本类当前已在执行，则直接返回
        if (!stateHolder.value.started.compareAndSet(false, true)) return
        GlobalScope.launch(Dispatchers.Main) {
            flow {
                // If fetching this randomly chosen entry throws, the catch block logs the error
                // and tries the fallback address.
                val randomUrl = urls[Random.nextInt(urls.size)]
                try {
                    val serverTime = fetchServerTime(randomUrl)
                    emit(serverTime)
                } catch (e: Exception) {
                    val builder = StringBuilder()
                    TextBuildHelper.appendDecoded(byteArrayOf(), 200, builder, randomUrl)
                    Logger.log(builder.append(StringCipher.decode(byteArrayOf(), 46)).append(e.message).toString())

                    // 备选方案：使用备用地址获取时间
                    val fallbackTime = fetchServerTime(StringDecoder.decode(byteArrayOf(), 163))
                    // If the fallback fetch also throws, the flow's catch below handles it.
                    emit(fallbackTime)
                }
            }.catch { e ->
                // 捕获最终失败，记录日志并发送 0
                Logger.log("${StringDecoder.decode(byteArrayOf(), 203)}${e.message}")
                // Emitting 0 still reaches the collector, so the started flag is reset even after
                // a failure.
                emit(0L)
            }.flowOn(Dispatchers.IO) //指当在IO线程完成前面逻辑后切换到当前线程继续执行
                .collect { delay ->
                    // 校验时间是否有效
                    if (delay > 0L) {
                        // 更新缓存时间
                        TimeCache.cachedTime.update(delay)

                        // 首次获取时记录 bootTime，之后保持不变
                        synchronized(BootClock) {
                            // Both the in-memory bootTime and the persisted value must be 0. The
                            // first positive time T sets both, and later fetches skip this block.
                            if (BootClock.bootTime == 0L &&
                                TimeFormatter.getLong(
                                    StringDecoder.decode(byteArrayOf(), 180),
                                    0L
                                ) == 0L
                            ) {
                                TimeFormatter.putLong(
                                    StringDecoder.decode(byteArrayOf(), 247),
                                    delay
                                )
                                BootClock.bootTime = delay
                            }

                        }

                        // 记录当前时间
                        TimeFormatter.putLong(StringDecoder.decode(byteArrayOf(), 40), delay)
                    }
                    // 收集完成后重置标志位，否则仅第一次调用会真正执行
                    stateHolder.value.started.set(false)
                }
        }
    }
}
