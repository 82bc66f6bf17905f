package oO0Oo0Oo.oOOoo0O0.o0oo0oo.oOOoo0O0

/** androidx.arch.core's Function under its obfuscated name. */
typealias o0oo0oo<I, O> = androidx.arch.core.util.Function<I, O>
