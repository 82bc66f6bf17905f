/*
 * Both methods append the string CoreDecoder.oOo0o0O0 gives for bytes and key to the caller's
 * builder, then return the builder's whole text, earlier content included; the builder keeps the
 * appended text afterwards.
 */
package app.strings.query.codec

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object QueryDecoder {
    @JvmStatic fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    @JvmStatic fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
}
