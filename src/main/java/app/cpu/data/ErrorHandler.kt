/*
 * Handles a failed feed load as an RxJava error consumer: it logs the throwable with a message
 * decoded from a byte array, then reports the failure to the owning fragment.
 */
package app.cpu.data

import app.base.log.Logger
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler(val fragment: NewsFeedTabFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The message bytes are decoded in place
        val bs = ByteArray(25)
        var i1 = 24
        // The loop runs from the end down, so each byte is XORed with its predecessor before that
        // predecessor itself changes.
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (100 xor bs[0].toInt()).toByte()
        Logger.logError(error, String(bs, Charsets.UTF_8))
        fragment.onLoadResult(false, error)
    }
}
