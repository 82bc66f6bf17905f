/*
 * Bridges AdStatus updates to a waiting coroutine: each value given to accept is cast to AdStatus
 * and handled by its enum ordinal. Ordinals 3 and 4 each record a screen through EventDispatcher
 * under a name built from a byte array, and ordinals 6 and 7 resume the continuation with true.
 */
package app.steprunner

import app.cache.debug.EventDispatcher
import app.download.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer<T>(private val cont: Continuation<Boolean>) : Consumer<T> {

    override fun accept(t: T) {
        // A value that is not an AdStatus fails this cast, while a null value or an unlisted
        // ordinal is ignored without resuming the continuation.
        val status = t as AdStatus?
        status?.let {
            // Matching on ordinal ties these cases to the declaration order of AdStatus's
            // constants.
            when (it.ordinal) {
                3 -> {
                    // Each byte is XORed with the one before it, the first one with a fixed key
                    val bs = ByteArray(16)
                    var index = 15
                    while (index >= 1) {
                        val previous = index - 1
                        bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                        index = previous
                    }
                    bs[0] = (bs[0].toInt() xor 125).toByte()
                    EventDispatcher.trackScreen(String(bs, Charsets.UTF_8))
                }
                4 -> {
                    val bs = ByteArray(17)
                    var index = 16
                    while (index >= 1) {
                        val previous = index - 1
                        bs[index] = (bs[index].toInt() xor bs[previous].toInt()).toByte()
                        index = previous
                    }
                    bs[0] = (bs[0].toInt() xor 159).toByte()
                    EventDispatcher.trackScreen(String(bs, Charsets.UTF_8))
                }
                6, 7 -> cont.resume(true)
            }
        }
    }
}
