/*
 * Appends the decoded bytes to builder and returns all of the builder's text.
 */
package app.text.builder.append

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object DecodingAppender {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
