/*
 * Both methods do the same thing: they append the text decoded from bytes under key, then value's
 * string form, to the builder.
 */
package com.shield.builder.text

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringAppender {
    @JvmStatic fun appendWithIndex(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendWithPosition(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
}
