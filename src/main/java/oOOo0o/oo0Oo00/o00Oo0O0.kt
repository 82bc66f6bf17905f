package oOOo0o.oo0Oo00

/** Kotlin's StringsKt (kotlin.text) under its obfuscated name: the members the files call. */
object o00Oo0O0 {
    /** startsWith with its defaults mask (bit 2: ignoreCase left to its default, false). */
    @JvmStatic
    fun o00Oo0oo(text: String, prefix: String, ignoreCase: Boolean, mask: Int): Boolean =
        text.startsWith(prefix, if (mask and 2 != 0) false else ignoreCase)

    /** indexOf with its defaults mask (bit 2: startIndex 0, bit 4: ignoreCase false). */
    @JvmStatic
    fun o0oo0o0o(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)
}
