/*
 * Decides when SDK initialization counts as done and records it. completeInit succeeds only if it
 * is forced, or if a session exists and the config version is non-negative. On success it stores a
 * timestamp, fires and clears onInitCallback, and cancels initJob. delayedInit waits for a delay
 * based on network state and then forces completion, while observers call completeInit without
 * forcing as data arrives.
 */
package app.permission2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.ad.loader.RuleSet
import app.base.holder.ComponentHolder
import app.config.SessionManager
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.lifecycle.core.storage.Storage
import app.text.decoder.StringDecoder
import app.text.helper.TextBuildHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import support.strings.ByteStringDecoder

/**
 * SdkPrepareHelper：根据网络状态与数据就绪情况完成 SDK 初始化
 */

class SdkPrepareHelper private constructor() {

    /** 初始化完成回调 */
    @JvmField
    var onInitCallback: Consumer<Boolean>? = null

    /** 初始化任务，完成后取消 */
    @JvmField
    var initJob: Job? = null

    /** 完成初始化并处理回调；force 为 true 时跳过数据就绪检查 */
    fun completeInit(reason: String?, force: Boolean = false): Boolean {
        // The reason and force flag are logged before any check, so rejected attempts also show up
        // in the log.
        val logTag = ByteStringDecoder.decode(byteArrayOf(), 118)
        val builder = StringBuilder()
        TextBuildHelper.appendDecoded(byteArrayOf(), 46, builder, reason)
        MessageLogger.log(
            logTag,
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 245)).append(force).toString()
        )
        if (!force) {
            val ready: Boolean
            // Without a session the call returns false and leaves the callback and job in place,
            // so a later call can still finish.
            if (SessionManager.getInstance().session.value == null) {
                MessageLogger.log(
                    ByteStringDecoder.decode(byteArrayOf(), 18),
                    ByteStringDecoder.decode(byteArrayOf(), 192)
                )
                ready = false
            } else {
                val version = RuleSet.configVersion.value
                // A null or negative version counts as not ready: for example, -1 fails and 0
                // passes.
                if (version != null && version >= 0L) {
                    ready = true
                } else {
                    MessageLogger.log(
                        ByteStringDecoder.decode(byteArrayOf(), 78),
                        StringDecoder.decode(byteArrayOf(), 12) + version + StringDecoder.decode(byteArrayOf(), 40)
                    )
                    ready = false
                }
            }
            if (!ready) {
                return false
            }
        }
        MessageLogger.log(
            StringDecoder.decode(byteArrayOf(), 224),
            ByteStringDecoder.decode(byteArrayOf(), 38)
        )
        val storage = Storage.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        // Stores the completion time in MMKV under a decoded key.
        storage.mmkv.encode(StringDecoder.decode(byteArrayOf(), 123), currentTimeMillis)
        // The callback is cleared right after it fires, so a repeated successful call does not run
        // it again; the job held in initJob is cancelled and released.
        onInitCallback?.accept(true)
        onInitCallback = null
        initJob?.cancel()
        initJob = null
        return true
    }

    /** 计算初始化前的等待时长；无网络时不等待 */
    fun getInitDelay(): Long {
        // API 29 and later check NetworkCapabilities, and older APIs check NetworkInfo; cellular,
        // Wi-Fi or Ethernet count as connected.
        val context: Context = ComponentHolder.baseAppComponent.context()
        var connected = false
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    connected = true
                }
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    connected = true
                }
            }
        } catch (e: Exception) {
            // Any exception leaves connected false, which gives a zero delay.
            e.printStackTrace()
        }
        return if (connected) {
            // A stored value below 1000, or 0 when the key is missing, gives a 10000 ms delay;
            // anything else gives 3000 ms.
            if (Storage.getInstance().mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 93), 0L) < 1000L) 10000L else 3000L
        } else {
            // Offline returns 0, so delayedInit forces completion immediately.
            0L
        }
    }

    /** 按网络状态等待后强制完成初始化 */
    suspend fun delayedInit() {
        val delayMillis = getInitDelay()
        MessageLogger.log(
            StringDecoder.decode(byteArrayOf(), 14),
            StringDecoder.decode(byteArrayOf(), 133) + delayMillis
        )
        // delay is cancellable, so cancelling the enclosing coroutine during the wait skips the
        // forced completion.
        delay(delayMillis)
        // force = true skips the session and version checks and goes straight to storing the
        // timestamp and firing the callback.
        completeInit(StringDecoder.decode(byteArrayOf(), 255), true)
    }

    companion object {
        /** 懒加载单例实例 */
        val instance: SdkPrepareHelper by lazy { SdkPrepareHelper() }

        init {
            // 类加载时解码一次字符串，结果未使用
            ByteStringDecoder.decode(byteArrayOf(), 116)
        }
    }
}
