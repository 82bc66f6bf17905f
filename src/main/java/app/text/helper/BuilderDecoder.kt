/*
 * Appends the string CoreDecoder.oOo0o0O0 gives for bytes and key to a caller's builder, changing
 * it in place. appendDecoded returns the builder's full text. The four methods that take value
 * append it after the decoded text and return nothing, and value is appended as any object, by its
 * toString or as "null".
 */
package app.text.helper

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object BuilderDecoder {
    @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    @JvmStatic fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendPrefixedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    /**
     * Its two methods append the decoded text and then value, like the outer methods, but return
     * the builder's whole text.
     */
    object TextBuildHelper {
        @JvmStatic fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
        @JvmStatic fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    }
}
