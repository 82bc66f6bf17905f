package o00ooo0o.o0oo0oo

/** kotlinx.coroutines' Job under its obfuscated name. */
typealias oO000O = kotlinx.coroutines.Job
