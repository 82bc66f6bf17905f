package oO0Oo0Oo.o0Ooo000

/** androidx.lifecycle's LifecycleOwner under its obfuscated name. */
typealias oo0Oo00_2 = androidx.lifecycle.LifecycleOwner
