/*
 * Error handler for the config fetch. It stamps the failure time, turns the throwable's type into
 * one event parameter pair, dispatches that event, and logs the throwable to session storage. HTTP
 * and API-response failures also carry their numeric code in the value.
 */
package app.config

import analytics.event.ktx.params.EventParams
import android.net.ParseException
import app.cache.debug.EventDispatcher
import app.text.codec.xor.keyed.TextDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import lib.strings.ByteDecoder
import org.json.JSONException
import retrofit2.HttpException

object ErrorMapper : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Set before the event is built, so every failure updates lastUpdated.
        SessionManager.lastUpdated.set(System.currentTimeMillis())
        val errorCode = chainDecode(ByteArray(6), 5, 0x1d)
        // The first matching branch wins, and anything unmatched falls to else, so each throwable
        // yields exactly one key-value pair.
        val info =
            when (throwable) {
                is HttpException -> EventParams.paramsOf(TextDecoder.decode(byteArrayOf(), 0xb8) to throwable.code()
                    .toString())
                is JsonParseException -> EventParams.paramsOf(ByteDecoder.decode(byteArrayOf(), 0xe1) to TextDecoder.decode(byteArrayOf(), 0x78))
                is JSONException -> EventParams.paramsOf(ByteDecoder.decode(byteArrayOf(), 0xf8) to ByteDecoder.decode(byteArrayOf(), 0x32))
                is ParseException -> EventParams.paramsOf(TextDecoder.decode(byteArrayOf(), 0x42) to ByteDecoder.decode(byteArrayOf(), 0xc5))
                is ConnectException -> EventParams.paramsOf(TextDecoder.decode(byteArrayOf(), 0x91) to ByteDecoder.decode(byteArrayOf(), 0xb2))
                is UnknownHostException -> EventParams.paramsOf(ByteDecoder.decode(byteArrayOf(), 0xcf) to ByteDecoder.decode(
                    byteArrayOf(), 0x73))
                is ApiResponseException -> EventParams.paramsOf(ByteDecoder.decode(byteArrayOf(), 0x27) to TextDecoder.decode(byteArrayOf(), 0x49) + throwable.respCode.toString())
                else -> EventParams.paramsOf(TextDecoder.decode(byteArrayOf(), 0x43) to TextDecoder.decode(byteArrayOf(), 0x42))
            }
        EventDispatcher.dispatchEvent(errorCode, info)
        // Runs after the dispatch and passes the throwable itself to storage, tagged with a second
        // decoded string.
        SessionManager.sessionStorage.error(throwable, chainDecode(ByteArray(12), 11, 0xc8))
    }

    // Undoes the chained XOR of an inline string: each byte from lastIndex down is XORed with
    // the one before it, then the first byte with the key.
    private fun chainDecode(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // The loop runs from the end downward, so each byte is XORed with its still-encoded
        // predecessor. Going upward would use already-decoded values. Example: [0x01,0x02,0x03],
        // lastIndex 2, key 0x10 gives 3^2=1, then 2^1=3, then 0x10^1=0x11, which is
        // [0x11,0x03,0x01].
        var index = lastIndex
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        // key.toByte() keeps only the low eight bits, so a key above 0xff would lose its upper
        // bits.
        bytes[0] = (key.toByte().toInt() xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
