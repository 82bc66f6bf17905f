package app.lottie.strings

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

object XorStrings {
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)
}
