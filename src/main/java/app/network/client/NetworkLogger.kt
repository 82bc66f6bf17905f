/*
 * Forwards each OkHttp logging line to PrefsName.warn under a decoded first argument, one call per
 * message.
 */
package app.network.client

import app.storage4.PrefsName
import guard.codec.KeyedStringDecoder
import okhttp3.logging.HttpLoggingInterceptor

class NetworkLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        PrefsName.warn(
            KeyedStringDecoder.decode(byteArrayOf(), 44),
            message
        )
    }
}
