/*
 * Keeps one lazily created ProxyHub with a shared started flag; the companion init block runs a
 * StringDecoder call once and discards its result.
 */
package app.analytics

import app.strings.core.text.codec.StringDecoder
import lib.core.util.lazy.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

internal class ProxyHub private constructor() {
    @JvmField
    val started = AtomicBoolean(false)

    companion object {
        @JvmField
        val instance: Lazy<ProxyHub> = LazyFactory.create { ProxyHub() }

        init {
            StringDecoder.decode(byteArrayOf(), 252)
        }
    }
}
