/*
 * decodeInto passes data and key to CoreDecoder.oOo0o0O0 and returns its string as the result.
 */
package app.strings.buffer

import java.nio.charset.Charset
import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object BufferStrings {
    @JvmStatic fun decodeInto(bytes: ByteArray, key: Int, data: ByteArray, charset: Charset): String = CoreDecoder.oOo0o0O0(data, key)
}
