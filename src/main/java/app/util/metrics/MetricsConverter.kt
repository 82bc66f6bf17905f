/*
 * Appends CoreDecoder.oOo0o0O0's string and then value to builder, returning the accumulated text.
 */
package app.util.metrics

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object MetricsConverter {
    @JvmStatic fun appendDecodedWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
}
