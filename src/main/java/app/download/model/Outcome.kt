/*
 * Wraps a result code, optional message and optional value, with code zero meaning success.
 */
package app.download.model

data class Outcome<T>(
    var code: Int,
    var message: String? = null,
    var value: T? = null
) {
    fun isSuccess(): Boolean = code == 0

    companion object
}
