/*
 * Appends CoreDecoder.oOo0o0O0's string for bytes and key to the caller's builder, appendDecoded
 * then adds value, and both return the builder's full text.
 */
package app.common.text.outline

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringOutlines {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    @JvmStatic fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
