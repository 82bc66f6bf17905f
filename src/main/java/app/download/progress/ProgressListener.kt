/*
 * Callbacks a download reports to: progress, close, finish and failure.
 */
package app.download.progress

interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Long)

    fun onClose()

    fun onFinished(isForce: Boolean)

    fun onFailed(throwable: Throwable)
}
