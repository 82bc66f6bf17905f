/*
 * Appends the decoded bytes to the builder and returns the builder's whole text.
 */
package com.strings.builder.impl

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object BuilderDecoder {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
