/*
 * formatWithTag and joinWithTag both append the decoded bytes and then value to builder, and
 * return the builder's full text.
 */
package app.text.helper.codec

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object BuilderDecoder {
    @JvmStatic fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    @JvmStatic fun joinWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
}
