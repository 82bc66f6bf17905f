/*
 * Sorts MediaItem2 values by progress, highest first, by handing compareValues the second item's
 * progress before the first's.
 */
package app.cleanup.filter

import app.model3.MediaItem2

class DescendingComparator<T> : Comparator<T> {
    override fun compare(oneItem: T, otherItem: T): Int {
        val oneMediaItem = oneItem as MediaItem2
        val otherMediaItem = otherItem as MediaItem2
        return compareValues(
            otherMediaItem.progress,
            oneMediaItem.progress
        )
    }
}
