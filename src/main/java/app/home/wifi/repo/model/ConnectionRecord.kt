/*
 * Stores a connection entry with fixed id and type; timestamp, count and level start at zero.
 */
package app.home.wifi.repo.model

data class ConnectionRecord(
    val id: Int,
    val type: Int,
    var timestamp: Long = 0,
    var count: Int = 0,
    var level: Int = 0
)
