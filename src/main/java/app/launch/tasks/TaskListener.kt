package app.launch.tasks

/** Told how a session task goes: started, stopped, its result, an error, finished. */
interface TaskListener {
    fun onStart()

    fun onStop()

    fun onResult(success: Boolean)

    fun onError(e: Throwable)

    fun onFinish()
}
