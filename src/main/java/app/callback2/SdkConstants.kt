package app.callback2

object SdkConstants {

    init {
        // The decoded value is not used.
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 157)
    }
}
