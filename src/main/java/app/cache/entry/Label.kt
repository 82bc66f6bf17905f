/*
 * Label whose text is fixed while its priority and enabled flag can change.
 */
package app.cache.entry

data class Label(
    var priority: Int = 0,
    val text: String,
    var enabled: Boolean = false
)
