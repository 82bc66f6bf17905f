/*
 * Pairs a TimedCounter anchor with a Checkpoint as one read-only value.
 */
package app.cache.entry

data class Bookmark(
    val anchor: TimedCounter,
    val checkpoint: Checkpoint
)
