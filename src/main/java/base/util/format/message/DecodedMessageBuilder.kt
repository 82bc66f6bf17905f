/*
 * Appends the string that CoreDecoder.oOo0o0O0 returns for bytes and key, then value, to the
 * caller's builder. It returns the builder's whole text, including any earlier content.
 */
package base.util.format.message

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object DecodedMessageBuilder {
    @JvmStatic fun appendDecodedAndObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    /**
     * Same steps and result as appendDecodedAndObject.
     */
    @JvmStatic fun appendDecodedAndValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
}
