/*
 * Gives subclasses one cancellable timeout, and they implement onTimeout. startTimer replaces any
 * running timer with a main-thread coroutine that waits and then calls onTimeout, and cancelTimer
 * stops it.
 */
package app.ad.base

import app.ad.loader.AdConfig
import com.app.base.ad.log.log
import com.strings.codec.base.impl.StringDecoder
import decoder.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimeoutCallback {

    /**
     * Holds at most one timer and is not cleared after firing, so a later cancelTimer still logs
     * and cancels a finished job.
     */
    private var job: Job? = null

    /**
     * 取消超时
     */
    fun cancelTimer() {
        if (job == null) {
            return
        }
        AdConfig.log(
            ByteStringDecoder.decode(byteArrayOf(), 131),
            ByteStringDecoder.decode(byteArrayOf(), 6)
        )
        job?.cancel()
        job = null
    }

    /**
     * 开启超时
     *
     * @param timeoutMs 超时时间
     */
    fun startTimer(timeoutMs: Long) {
        AdConfig.log(StringDecoder.decode(byteArrayOf(), 178), "${StringDecoder.decode(byteArrayOf(), 245)}$timeoutMs")
        job?.cancel()
        // The old job is already cancelled, so zero or a negative value turns the timeout off.
        if (timeoutMs <= 0) {
            return
        }
        // 在主线程延时，到时后触发超时回调
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMs)
            AdConfig.log(StringDecoder.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 12))
            onTimeout()
        }
    }

    /**
     * 超时回调
     */
    abstract fun onTimeout()

}
