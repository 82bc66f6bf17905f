/*
 * Offers the shared decoder both as an object method and as a top-level function.
 */
package oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object o0oo0oo {
    @JvmStatic fun o0oo0oo(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
}

fun o0oo0oo(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
