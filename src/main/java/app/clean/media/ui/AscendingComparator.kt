/*
 * Orders MediaSource items by offset, smallest first, using compareValues on the two offsets.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import java.util.Comparator

class AscendingComparator<T> : Comparator<MediaSource> {

    override fun compare(o1: MediaSource, o2: MediaSource): Int {
        return compareValues(o1.offset, o2.offset)
    }
}
