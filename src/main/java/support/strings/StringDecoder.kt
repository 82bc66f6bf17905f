/*
 * decode forwards bytes and key to CoreDecoder.oOo0o0O0; formatInt writes an Int in decimal, so -7
 * becomes "-7".
 */
package support.strings

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object StringDecoder {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)

    /** The code as text. */
    @JvmStatic fun formatInt(value: Int): String = value.toString()
}
