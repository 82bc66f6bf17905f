package app.library.model

data class AppListState(
    val id: String,
    val title: String,
    val items: List<NamedAction>?,
)
