package app.cleanup.filter

import app.model3.MediaItem2
import lib.common.util.compare.AnnotationExtractor.compareProgress

class DescendingComparator<T> : Comparator<T> {
    override fun compare(oneItem: T, otherItem: T): Int {
        val oneMediaItem = oneItem as MediaItem2
        val otherMediaItem = otherItem as MediaItem2
        return compareProgress(
            otherMediaItem.progress,
            oneMediaItem.progress
        )
    }
}
