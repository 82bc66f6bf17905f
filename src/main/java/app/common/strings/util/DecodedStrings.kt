/*
 * Appends CoreDecoder.oOo0o0O0's string to a builder, which newBuilder can seed with text,
 * returning the full contents.
 */
package app.common.strings.util

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object DecodedStrings {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    @JvmStatic fun newBuilder(text: String): StringBuilder = StringBuilder(text)
}
