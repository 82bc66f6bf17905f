/*
 * appendDecodedAndIndex appends CoreDecoder.oOo0o0O0's string and then value, returning nothing;
 * appendDecodedBytes appends just that string and returns the builder's full text.
 */
package app.util.span.text

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object DecodedText {
    @JvmStatic fun appendDecodedAndIndex(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendDecodedBytes(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
