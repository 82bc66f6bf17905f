/*
 * Compares MediaSource lengths by casting both elements, so it only works on lists of MediaSource.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import common.collections.sorting.util.Comparisons
import java.util.Comparator

// Orders sources by length, largest first
class ItemComparator<T> : Comparator<T> {

    override fun compare(default: T, target: T): Int {
        // Passing target first reverses the order: lengths 5 and 9 give compareValues(9, 5), which
        // is positive, so 9 sorts first.
        return Comparisons.compareValues(
            (target as MediaSource).length,
            (default as MediaSource).length
        )
    }

}
