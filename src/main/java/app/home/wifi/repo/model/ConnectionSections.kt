/*
 * Groups connection records into connected, pending and history lists; only history can change in
 * place.
 */
package app.home.wifi.repo.model

data class ConnectionSections(
    var connected: List<ConnectionRecord>,
    var pending: List<ConnectionRecord>,
    var history: MutableList<ConnectionRecord>
) {
    companion object
}
