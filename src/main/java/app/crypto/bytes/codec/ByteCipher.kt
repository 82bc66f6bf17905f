/*
 * Returns the core decoder's string for the data bytes and the key.
 */
package app.crypto.bytes.codec

import java.nio.charset.Charset
import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object ByteCipher {
    @JvmStatic fun decode(bytes: ByteArray, key: Int, data: ByteArray, charset: Charset): String = CoreDecoder.oOo0o0O0(data, key)
}
