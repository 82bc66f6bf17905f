/*
 * Stores callbacks in an ArrayMap keyed by hash code, so a callback whose hash is already present
 * is not added again. Both register and forEachCallback lock the map.
 */
package app.bridge.core.service.resolver

import android.util.ArrayMap
import lib.core.util.function.ValueConsumer

internal class CallbackRegistry<CB> {
    private val callbacks = ArrayMap<Int, CB>()

    fun forEachCallback(consumer: ValueConsumer<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                val cb: CB = callbacks.valueAt(i)
                // An exception from one consumer call is printed and skipped, so the later
                // callbacks still run.
                try {
                    consumer.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun register(callback: CB) {
        val hash = callback.hashCode()
        synchronized(callbacks) {
            if (!callbacks.containsKey(hash)) {
                callbacks.put(hash, callback)
            }
        }
    }
}
