/*
 * Ignores the boolean it receives and runs onSuccess, then lowers the shared pending count, then
 * runs onDone.
 */
package app.splash.ad

import app.download.model.Consumer
import java.util.concurrent.atomic.AtomicInteger

internal class RunAndDecrementCallback(
    private val onSuccess: Runnable,
    private val pendingCount: AtomicInteger,
    private val onDone: Runnable
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        onSuccess.run()
        // The decrement comes before onDone, so a count check inside onDone already sees the
        // lowered value.
        pendingCount.decrementAndGet()
        onDone.run()
    }
}
