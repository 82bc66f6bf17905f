/*
 * decodeText passes bytes and key to CoreDecoder.oOo0o0O0 and returns its string.
 */
package app.text.codec.bytes.core

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object TextDecoder {
    @JvmStatic fun decodeText(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
}
