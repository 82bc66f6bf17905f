package oOOo0o.oOooOoOO

/** Kotlin's Continuation (kotlin.coroutines) under its obfuscated name. */
typealias oOOoo0O0<T> = kotlin.coroutines.Continuation<T>
