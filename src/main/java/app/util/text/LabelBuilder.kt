/*
 * Assembles a label in a StringBuilder: start creates one holding value, appendEntry and
 * appendLabel add CoreDecoder.oOo0o0O0's string then a value without returning, and appendLast,
 * close and closeWith add the final piece and return the full text, e.g. closeWith(start(5), 7,
 * ')') gives "57)".
 */
package app.util.text

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object LabelBuilder {
    @JvmStatic fun appendEntry(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) { builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value) }
    @JvmStatic fun appendLast(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).append(value).toString()
    @JvmStatic fun close(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(CoreDecoder.oOo0o0O0(bytes, key)).toString()
    @JvmStatic fun start(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic fun closeWith(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
