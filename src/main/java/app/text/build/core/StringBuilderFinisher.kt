/*
 * complete and finish both append the decoded bytes to builder and return the builder's full text,
 * earlier content included.
 */
package app.text.build.core

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringBuilderFinisher {
    @JvmStatic fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
