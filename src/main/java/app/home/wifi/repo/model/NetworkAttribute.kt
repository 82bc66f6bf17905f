/*
 * Describes a named network attribute of a given type; index defaults to 0 and flags to 1.
 */
package app.home.wifi.repo.model

data class NetworkAttribute(
    var index: Int = 0,
    val type: Int,
    val name: String,
    var flags: Int = 1
)
