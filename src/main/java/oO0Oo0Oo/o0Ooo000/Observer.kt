package oO0Oo0Oo.o0Ooo000

/** androidx's lifecycle Observer, under the names the obfuscated package gives it. */
typealias Observer<T> = androidx.lifecycle.Observer<T>

typealias oo000o0o<T> = androidx.lifecycle.Observer<T>
