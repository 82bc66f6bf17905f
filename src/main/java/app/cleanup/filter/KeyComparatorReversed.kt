/*
 * Orders MediaItem2 values by descending fileSize() by swapping the arguments; a null or other
 * element makes the cast throw.
 */
package app.cleanup.filter

import app.model3.MediaItem2
import java.util.Comparator

class KeyComparatorReversed<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o2 as MediaItem2).fileSize(), (o1 as MediaItem2).fileSize())
    }
}
