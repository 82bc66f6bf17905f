/*
 * All three methods run the same body: append CoreDecoder.oOo0o0O0's string for bytes and key,
 * then value, written as "null" when it is null, and return the builder's whole text.
 */
package app.util.format.text

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object MessageBuilder {
    @JvmStatic fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    @JvmStatic fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    @JvmStatic fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
}
