/*
 * Mutable record of a nullable name, a weight defaulting to zero, a required flag and a
 * description.
 */
package app.cache.entry

data class Attribute(
    var name: String?,
    var weight: Int? = 0,
    var required: Boolean = false,
    var description: String? = null
)
