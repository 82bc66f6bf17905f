/*
 * Orders media sources by length, smallest first, using compareValues.
 */
package app.clean.media.ui

import app.download.model.MediaSource

class SizeComparator<T> : Comparator<MediaSource> {
    override fun compare(lhs: MediaSource, rhs: MediaSource) = compareValues(lhs.length, rhs.length)
}
