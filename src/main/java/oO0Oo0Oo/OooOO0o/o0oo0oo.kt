package oO0Oo0Oo.OooOO0o

// Hands back its input undecoded: hidden strings stay hidden by design.
object o0oo0oo {
    @JvmStatic fun oOo0o0O0(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
