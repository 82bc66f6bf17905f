package app.ad.task

import java.util.concurrent.atomic.AtomicBoolean
import app.ad.ticker.TimeTicker
import support.function.Receiver

abstract class AdTask(val resultCallback: Receiver<String>) : TimeTicker, Runnable {
    val started: AtomicBoolean = AtomicBoolean(true)
    override fun start() {
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    fun deliver(rawData: String) {
        resultCallback.accept(rawData)
    }

    fun release() {

    }
}
