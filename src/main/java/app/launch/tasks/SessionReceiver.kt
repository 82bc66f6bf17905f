package app.launch.tasks

/** Starts, restarts and marks active the session listeners (SafeSessionDelegate) as the consent flags change. */
class SessionReceiver private constructor() {

    fun init() {
        SafeSessionDelegate.start()
    }

    fun refresh() {
        SafeSessionDelegate.stop()
        SafeSessionDelegate.start()
    }

    fun scheduleReport() {
        SafeSessionDelegate.setActive(true)
    }

    companion object {
        private val instance = lazy { SessionReceiver() }

        @JvmStatic
        fun getInstance(): SessionReceiver = instance.value
    }
}
