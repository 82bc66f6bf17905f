/*
 * Runs as a stream side step: casts the emitted item to OnlineConfigData, logs its content when
 * the debug flag is set, then saves it in the default key-value store.
 */
package app.config

import app.cache.debug.DebugFlag
import app.base.storage.core.cache.kv.store.KeyValueStores
import app.text.codec.xor.keyed.TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

object ConfigResponseHandler : Consumer<Any> {
    override fun accept(any: Any) {
        // Any other type throws ClassCastException here, which the stream carries on as an error.
        any as OnlineConfigData
        if (DebugFlag.instance.checkFlag()) {
            SessionManager.sessionStorage.debug(any.content().toString())
        }
        val store = KeyValueStores.getDefault()
        store.put(TextDecoder.decode(byteArrayOf(), 0xa5), any).subscribeBy(onComplete = ConfigSavedCallback)
    }
}
