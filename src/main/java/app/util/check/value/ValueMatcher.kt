package app.util.check.value

/**
 * Compares a value with a hidden text (bytes and key): as app.text.helper.TextBuildHelper's flag checks, the
 * text is not decoded and a flag matches when it is true.
 */
object ValueMatcher {
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
