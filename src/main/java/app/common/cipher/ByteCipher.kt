package app.common.cipher

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object ByteCipher {
    @JvmStatic fun decodeInPlace(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)

    /** The string the cipher keeps, handed back undecoded like the others. */
    @JvmStatic fun storedString(): String = CoreDecoder.oOo0o0O0(byteArrayOf(), 0)
}
