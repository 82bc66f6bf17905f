/*
 * Turns a callback that delivers a nullable Boolean into a resumption of the held continuation.
 * Each accepted value is logged first, then passed on.
 */
package app.envelopetest.observers

import app.download.model.Consumer
import app.device.info.ProbeLog
import app.util.text.codec.bytes.ByteStringDecoder
import kotlin.Result
import oOOo0o.oOooOoOO.oOOoo0O0

class BooleanResumeConsumer(private val continuation: oOOoo0O0<Boolean?>) : Consumer<Boolean> {
    override fun accept(data: Boolean?) {
        val state = data
        ProbeLog.logError(ByteStringDecoder.decode(byteArrayOf(),27), ByteStringDecoder.decode(byteArrayOf(),87) + state)
        // Always resumes with success, including when data is null, so no failure ever reaches the
        // continuation.
        continuation.resumeWith(Result.success(state))
    }
}
