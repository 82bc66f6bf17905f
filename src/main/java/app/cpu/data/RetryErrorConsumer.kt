package app.cpu.data

import app.launch.tasks.PrefKeys
import io.reactivex.rxjava3.functions.Consumer

/** A failed retry is logged; the list stays as it is. */
object RetryErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        PrefKeys.prefsSecond().warn(t.toString())
    }
}
