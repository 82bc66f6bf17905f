/*
 * Wraps a fixed Int as a Callable that returns it on every call.
 */
package app.ads.config

import java.util.concurrent.Callable

class IntValue<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
