package app.home.wifi.repo.model

data class ConnectionSections(
    var connected: List<ConnectionRecord>,
    var pending: List<ConnectionRecord>,
    var history: List<ConnectionRecord>
) {
    companion object
}
