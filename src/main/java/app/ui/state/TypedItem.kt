/*
 * Pairs a MediaItem2 with an integer type tag, equal by both fields.
 */
package app.ui.state

import app.download.model.MediaItem2

data class TypedItem(
    val type: Int, val value: MediaItem2
)
