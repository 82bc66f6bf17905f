package app.ad.base

/** Runs a status callback posted to the main thread. */
class StatusRunnable(private val callback: StatusConsumer) : Runnable {
    override fun run() {
        callback.accept(true)
    }
}
