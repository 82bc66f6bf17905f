package oOOo0o.oo0Oo00

/** Kotlin's StringsKt (kotlin.text) under its obfuscated name: the members the files call. */
object o00Oo0O0 {
    /** startsWith with its defaults mask (bit 2: ignoreCase left to its default, false). */
    @JvmStatic
    fun o00Oo0oo(text: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)
}
