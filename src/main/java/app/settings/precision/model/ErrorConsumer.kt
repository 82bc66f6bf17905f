/*
 * Each accept stores true under an encoded key in the app component's key-value store, then logs
 * an info line ending in tag through the owner's logger. The item itself is only cast to
 * RemoteResponse? and never read.
 */
package app.settings.precision.model

import app.base.lib.core.remote.config.RemoteResponse
import app.settings.precision.storage.AppComponent
import app.util.text.codec.impl.StringCipher

class ErrorConsumer<T>(val owner: PrecisionViewModel, val tag: String) :
    o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2<T> {
    override fun accept(t: T) {
        t as RemoteResponse?
        AppComponent.instance().kv.encode(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 254), true)
        owner.logger.info(StringCipher.decode(byteArrayOf(), 70) + tag)
    }
}
