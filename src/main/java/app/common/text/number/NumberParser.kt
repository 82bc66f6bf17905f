package app.common.text.number

/** Reads numbers out of shown texts. */
object NumberParser {
    fun parseFloatOrNull(text: String): Float? = text.trim().toFloatOrNull()
}
