/*
 * Returns a new StringBuilder seeded with CoreDecoder.oOo0o0O0's string for bytes and key.
 */
package app.util.text.helper

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object TextStyles {
    @JvmStatic fun setTextFromDecodedBytes(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder(CoreDecoder.oOo0o0O0(bytes, key))
}
