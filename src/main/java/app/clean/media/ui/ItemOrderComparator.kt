/*
 * Compares MediaSource offsets by casting both elements, so it only works on lists of MediaSource.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import common.collections.sorting.util.Comparisons
import java.util.Comparator

// Orders sources by offset, largest first
class ItemOrderComparator<T> : Comparator<T> {

    override fun compare(default: T, target: T): Int {
        // The swapped arguments reverse the order: offsets 100 and 40 give compareValues(40, 100),
        // which is negative, so 100 sorts first.
        return Comparisons.compareValues(
            (target as MediaSource).offset,
            (default as MediaSource).offset
        )
    }

}
