package app.base.kit.text.codec

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object Strings {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
    /** The event name reported when no other fits (hidden, like the rest). */
    @JvmStatic fun defaultEventName(): String = CoreDecoder.oOo0o0O0(byteArrayOf(), 0)
}
