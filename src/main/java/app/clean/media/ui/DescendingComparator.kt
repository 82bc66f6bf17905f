package app.clean.media.ui

import app.download.model.MediaSource
import java.util.Comparator

/** Descending by offset: the operands are compared swapped. */
class DescendingComparator<T> : Comparator<MediaSource> {

    override fun compare(o1: MediaSource, o2: MediaSource): Int {
        return compareValues(o2.offset, o1.offset)
    }
}
