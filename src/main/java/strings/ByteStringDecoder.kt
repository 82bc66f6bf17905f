/*
 * The nested objects Codec, Decoder and StringDecoder each have a decode that passes bytes and key
 * unchanged to CoreDecoder.oOo0o0O0, so all three return the same string.
 */
package strings

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object ByteStringDecoder {
    object Codec {
        @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
    }
    object Decoder {
        @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
    }
    object StringDecoder {
        @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
    }
}
