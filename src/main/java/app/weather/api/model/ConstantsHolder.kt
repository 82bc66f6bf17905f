/*
 * Holds only a companion whose initializer runs twenty decode calls when the class is first
 * loaded. Nine go through ByteStringDecoder and eleven through StringDecoder, each with an empty
 * byte array and a numeric argument.
 */
package app.weather.api.model

import app.text.codec.bytes.decoder.ByteStringDecoder
import runtime.strings.StringDecoder

class ConstantsHolder {
    companion object {
        // Decoded at class load; the results are not kept.
        init {
            // The calls run in order, top to bottom. Nothing reads their results, so adding,
            // removing or reordering one changes only whatever side effects the decoders
            // themselves have.
            ByteStringDecoder.decode(byteArrayOf(), 205)
            ByteStringDecoder.decode(byteArrayOf(), 198)
            ByteStringDecoder.decode(byteArrayOf(), 28)
            StringDecoder.decode(byteArrayOf(), 114)
            StringDecoder.decode(byteArrayOf(), 214)
            StringDecoder.decode(byteArrayOf(), 15)
            StringDecoder.decode(byteArrayOf(), 96)
            ByteStringDecoder.decode(byteArrayOf(), 22)
            StringDecoder.decode(byteArrayOf(), 110)
            ByteStringDecoder.decode(byteArrayOf(), 179)
            ByteStringDecoder.decode(byteArrayOf(), 58)
            ByteStringDecoder.decode(byteArrayOf(), 27)
            StringDecoder.decode(byteArrayOf(), 78)
            StringDecoder.decode(byteArrayOf(), 84)
            ByteStringDecoder.decode(byteArrayOf(), 181)
            StringDecoder.decode(byteArrayOf(), 99)
            StringDecoder.decode(byteArrayOf(), 94)
            ByteStringDecoder.decode(byteArrayOf(), 213)
            StringDecoder.decode(byteArrayOf(), 226)
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }
}
