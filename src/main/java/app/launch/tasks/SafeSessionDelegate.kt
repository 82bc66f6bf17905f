package app.launch.tasks

import app.logging.Logger

internal object SafeSessionDelegate : SessionListener {

    @JvmField
    val worker = CompositeListener()

    override fun start() {
        try {
            worker.start()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun stop() {
        try {
            worker.stop()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun setActive(active: Boolean) {
        try {
            worker.setActive(active)
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            worker.onError(throwable)
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }

    override fun release() {
        try {
            worker.release()
        } catch (ex: Exception) {
            Logger.logException(ex, "")
        }
    }
}
