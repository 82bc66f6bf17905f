package oOOo0o.oo0Oo00

import java.nio.charset.Charset

/** Kotlin's Charsets (kotlin.text) under its obfuscated name: the charset the files decode their bytes with. */
object o0oo0oo {
    /** UTF_8 */
    @JvmField
    val o0oo0oo: Charset = Charsets.UTF_8
}
