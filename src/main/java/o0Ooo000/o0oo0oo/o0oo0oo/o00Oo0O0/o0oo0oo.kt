package o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0

/** The rounding helper the DNS probe calls: a float to its nearest whole number. */
object o0oo0oo {
    @JvmStatic
    fun ooO0o0Oo(value: Float): Int = Math.round(value)

    /** compareValues, under its obfuscated name. */
    @JvmStatic
    fun <T : Comparable<*>> oO0OOoO0(a: T?, b: T?): Int = compareValues(a, b)

    /** toMutableList, under its obfuscated name: a new list with the items of [items]. */
    @JvmStatic
    fun <T> oo0oooo(items: Collection<T>): MutableList<T> = items.toMutableList()
}
