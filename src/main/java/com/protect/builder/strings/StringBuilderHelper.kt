/*
 * Appends the text decoded from bytes under key, then returns the builder's whole text.
 */
package com.protect.builder.strings

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringBuilderHelper {
    @JvmStatic fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
