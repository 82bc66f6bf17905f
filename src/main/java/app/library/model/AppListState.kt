/*
 * Holds an id, a title and a list of named actions that may be null.
 */
package app.library.model

import app.model.NamedAction

data class AppListState(
    val id: String,
    val title: String,
    val items: List<NamedAction>?,
)
