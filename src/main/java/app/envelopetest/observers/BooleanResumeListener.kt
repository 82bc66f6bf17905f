/*
 * Accepts a nullable Boolean, writes it to ProbeLog as an error entry, and resumes the stored
 * continuation with that same value.
 */
package app.envelopetest.observers

import app.download.model.Consumer
import app.device.info.ProbeLog
import kotlin.Result
import oOOo0o.oOooOoOO.oOOoo0O0
import support.strings.StringDecoder

class BooleanResumeListener(private val continuation: oOOoo0O0<Boolean?>) : Consumer<Boolean> {
    override fun accept(data: Boolean?) {
        val state = data
        ProbeLog.logError(StringDecoder.decode(byteArrayOf(),50), StringDecoder.decode(byteArrayOf(),245) + state)
        // A null state still resumes successfully. The value reaches the continuation unchanged.
        continuation.resumeWith(Result.success(state))
    }
}
