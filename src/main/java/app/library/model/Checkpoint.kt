package app.library.model

data class Checkpoint(
    val timestamp: Long,
    val count: Int,
) {
    var index: Int? = null
}
