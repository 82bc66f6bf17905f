/*
 * A one-shot ticker task: start runs the subclass's run at most once, and deliver hands raw string
 * data to the receiver.
 */
package app.ad.task

import java.util.concurrent.atomic.AtomicBoolean
import app.clock.ticker.common.TimeTicker
import app.download.model.Consumer as Receiver

abstract class AdTask(val resultCallback: Receiver<String>) : TimeTicker, Runnable {
    /**
     * True means not yet run. compareAndSet flips it atomically, so concurrent or repeated start
     * calls run the task only once.
     */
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
