/*
 * Orders items, cast to MediaSource, by ascending length, so a sort puts the shortest first.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import lib.common.util.compare.ValueComparisons

class PositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ValueComparisons.compareValues((o1 as MediaSource).length, (o2 as MediaSource).length)
    }
}
