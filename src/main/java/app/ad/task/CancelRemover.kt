/*
 * Completion handler tied to a ComponentHolder entry. A cancellation is only logged, while normal
 * completion or any other failure is logged and removes the entry from the owner's components.
 */
package app.ad.task

import java.util.concurrent.CancellationException
import app.base.log.Logger
import app.text.StringDecoder
import support.text.ByteStringDecoder

class CancelRemover(private val owner: ComponentHolder, private val callback: ComponentHolder.Entry) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A null cause means normal completion and takes the removal branch.
        if (cause is CancellationException) {
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 24)).log(StringDecoder.decode(byteArrayOf(), 92))
        } else {
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 237)).log(ByteStringDecoder.decode(byteArrayOf(), 49))
            owner.components.remove(callback)
        }
    }
}
