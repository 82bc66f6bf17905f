/*
 * Appends the decoded text and then value to the given builder in place, returning nothing.
 */
package app.support.text.append.impl

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringAppender {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
}
