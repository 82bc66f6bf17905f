/*
 * Forwarding source that keeps a running byte count and reports to the listener after every read.
 */
package app.download.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    val body: ProgressResponseBody,
    val source: Source,
    delegate: Source
): ForwardingSource(delegate) {

    var totalBytes = 0L
    var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytes = super.read(sink, byteCount)
        // OkHttp gives -1 here when the length is unknown.
        val fullLength = body.delegate.contentLength()
        totalBytes = fullLength
        bytesRead += if (bytes == -1L) 0L else bytes
        // Arguments are chunk size, running total, full length; end of stream (-1) sends chunk 0,
        // e.g. reads of 4, 3 bytes give totals 4, 7, 7.
        body.listener.update(if (bytes == -1L) 0L else bytes, bytesRead, fullLength)
        return bytes
    }
}
