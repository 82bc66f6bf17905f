package app.base.util.text.encoding

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object EncodedStrings {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)

    /** The hidden event names of a flow page's open and of its source. */
    @JvmStatic fun flowEventKey(): String = decode(byteArrayOf(), 1)
    @JvmStatic fun flowSourceKey(): String = decode(byteArrayOf(), 2)
}
