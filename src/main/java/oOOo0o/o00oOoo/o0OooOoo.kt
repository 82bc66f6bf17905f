package oOOo0o.o00oOoo

/** Kotlin's IntRange under its obfuscated name. */
typealias o0OooOoo = kotlin.ranges.IntRange
