/*
 * Subscribe hook for the config fetch: casts its argument to Disposable, then logs one fixed
 * event.
 */
package app.config

import app.cache.debug.EventDispatcher
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import lib.strings.ByteDecoder

object EventLogger : Consumer<Any?> {
    override fun accept(any: Any?) {
        any as Disposable
        EventDispatcher.log(ByteDecoder.decode(byteArrayOf(), 0x34))
    }
}
