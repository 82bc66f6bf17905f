/*
 * Wraps the Baidu NativeCPUManager for one placement and passes each SDK load result to a waiting
 * RxJava observable. The manager is built lazily on first access, with cpuListener as its
 * callback. Each success, empty-result or error callback removes the oldest CpuAdObservable from
 * the shared pendingResults queue and pushes the outcome to it. If the queue is empty, only a
 * warning is logged and the result is dropped. Each CpuAdObservable keeps only its latest
 * subscriber, and delivery is skipped once that subscriber is disposed.
 */
package app.calvinor.loader

import android.content.Context
import app.calvinor.data.Logger
import app.text.decode.ByteStringDecoder
import app.text.helper.TextBuildHelper
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tz.gg.zz.nfs.baidu.api.BaiduAdException
import common.strings.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.LinkedList

/**
 * CPU 广告加载器
 *
 * 设计说明：
 * - 每个广告位（placementId）对应一个实例
 * - 使用 RxJava 返回广告列表的 Observable
 */
class CpuAdLoader(
    val context: Context,
    val placementId: String
) {

    // 每次访问都重新获取 Logger
    val logger
        get() = Logger.getLogger(ByteStringDecoder.decode(byteArrayOf(), 250))

    init {
        logger.debug(StringDecoder.decode(byteArrayOf(), 33) + placementId + ")")
    }

    // 百度MobAds SDK 实例
    val managerLazy = lazy {
        // The lazy block runs only on first access to manager, after construction has finished, so
        // cpuListener, declared further down, is already initialised when it is passed here.
        NativeCPUManager(context, placementId, cpuListener).also {
            // These global SDK permission flags are set once, right after the first manager is
            // created.
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        }
    }
    val manager get() = managerLazy.value

    // 请求状态管理
    var requestState = 1
    
    // 广告字体大小
    var fontSize = CpuLpFontSize.EXTRA_LARGE
    
    // 存储待处理的 Observable，用于在回调中返回广告数据
    val pendingResults = LinkedList<CpuAdObservable>()

    /**
     * CPU 广告监听器
     */
    val cpuListener = object : NativeCPUManager.CPUAdListener {
        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            logger.info(StringDecoder.decode(byteArrayOf(), 52) + ads.size)

            // An empty batch still completes the waiting observer with an empty list rather than
            // leaving it pending; both branches consume exactly one queued observable.
            if (ads.isEmpty()) {
                val observer = pollPending()
                observer?.deliver(emptyList())
                return
            }
            // 有新广告，直接返回给调用方
            val observer = pollPending()
            observer?.deliver(ads)
        }

        override fun onAdError(message: String, code: Int) {
            val builder = StringBuilder()
            TextBuildHelper.appendWithString(byteArrayOf(), 129, builder, message)
            TextBuildHelper.appendWithInt(byteArrayOf(), 210, builder, code)
            // The same text, made of the message, the code and the placement id, goes to both the
            // log and the BaiduAdException.
            val m = builder.append(ByteStringDecoder.decode(byteArrayOf(), 113)).append(placementId).toString()
            logger.error(m)

            // 通知调用方错误
            val observer = pollPending()
            observer?.error(BaiduAdException(m))
        }

        override fun onVideoDownloadSuccess() {

        }

        override fun onVideoDownloadFailed() {
            logger.error(ByteStringDecoder.decode(byteArrayOf(), 210))
        }

        override fun onLpCustomEventCallBack(arg: HashMap<String, Any>?) {
            logger.debug(ByteStringDecoder.decode(byteArrayOf(), 127))
        }

        override fun onExitLp() {
            logger.debug(StringDecoder.decode(byteArrayOf(), 167))
        }

        override fun onDisLikeAdClick(position: Int, reason: String) {
            logger.debug(ByteStringDecoder.decode(byteArrayOf(), 222))
        }
    }

    /**
     * 从待处理队列中取出 Observable
     */
    private fun pollPending(): CpuAdObservable? {
        // The queue's own monitor guards the removal against any other block that locks
        // pendingResults. poll returns null on an empty queue, so one callback consumes at most
        // one observable.
        val result = synchronized(pendingResults) {
            try {
                pendingResults.poll()
            } catch (_: Exception) {
                null
            }
        }
        if (result == null) {
            logger.warn(ByteStringDecoder.decode(byteArrayOf(), 44))
        }
        return result
    }

    /**
     * 广告 Observable：通过 RxJava 返回广告列表
     */
    class CpuAdObservable : Observable<List<IBasicCPUData>>() {
        var subscribe: Subscribe? = null

        // 当加载器返回广告时，调用此方法
        fun deliver(list: List<IBasicCPUData>) {
            // With no subscriber yet, the list is silently dropped. Otherwise exactly one onNext
            // is followed by onComplete, giving a single-value stream.
            subscribe?.let {
                if (!it.isDisposed) {
                    val observer = it.observer
                    observer?.onNext(list)
                    observer?.onComplete()
                }
            }
        }

        // 当加载器返回错误时，调用此方法
        fun error(e: Throwable) {
            subscribe?.let {
                if (!it.isDisposed) {
                    val observer = it.observer
                    // An error ends the stream without onComplete, and the same disposed check
                    // applies.
                    observer?.onError(e)
                }
            }
        }

        /**
         * onSubscribe is called before the subscription is stored. A second subscriber replaces
         * the first, so only the most recent one receives results.
         */
        override fun subscribeActual(observer: Observer<in List<IBasicCPUData>>) {
            val subscribe = Subscribe(observer)
            observer.onSubscribe(subscribe)
            this.subscribe = subscribe
        }

        // 仅保存当前 Observer，不干预 CPU SDK 内部状态
        inner class Subscribe(val observer: Observer<in List<IBasicCPUData>>) : MainThreadDisposable(), Runnable {
            /**
             * Both overrides are empty, so disposing only sets the isDisposed flag that deliver
             * and error check.
             */
            override fun run() {
            }

            override fun onDispose() {
            }
        }
    }
}
