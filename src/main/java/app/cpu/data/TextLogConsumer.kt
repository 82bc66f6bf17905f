/*
 * Logs a message decoded from a byte array through the PrefKeys logger each time it is handed an
 * RxJava Disposable.
 */
package app.cpu.data

import app.launch.tasks.PrefKeys
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object TextLogConsumer : Consumer<Disposable> {
    override fun accept(handle: Disposable) {
        val logger = PrefKeys.prefsSecond()
        // The message bytes are decoded in place
        val bs = ByteArray(27)
        var i1 = 26
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        // The first byte is finished last, with its own constant, because the loop stops before
        // index zero.
        bs[0] = (128 xor bs[0].toInt()).toByte()
        logger.log(String(bs, Charsets.UTF_8))
    }
}
