package app.networktest.viewmodel

/** Hears a speed download by its speeds (bytes per second): while it reads, when it completes, fails or ends. */
interface DownloadStatusListener {
    fun onProgressUpdate(currentSpeed: Long, averageSpeed: Long, totalSpeed: Float)

    fun onCompletion(averageSpeed: Long, testDuration: Long)

    fun onFailure(errorMessage: String?)

    fun onFinish(avgSpeed: Long, testDuration: Long)
}
