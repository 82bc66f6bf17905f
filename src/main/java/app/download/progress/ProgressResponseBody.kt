/*
 * Wraps a response body, forwarding its length and type, but serves data through a ProgressSource
 * so each read notifies the listener.
 */
package app.download.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val delegate: ResponseBody,
    val listener: ProgressListener
): ResponseBody() {

    var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource {
        // The source is built once and cached, so later calls reuse it.
        if (bufferedSource == null) {
            val source = delegate.source()
            bufferedSource = ProgressSource(this, source, source).buffer()
            // Buffers the whole stream immediately, so every progress update fires during the
            // first source() call.
            bufferedSource?.request(Long.MAX_VALUE)
        }

        return bufferedSource!!
    }
}
