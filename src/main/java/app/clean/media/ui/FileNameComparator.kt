/*
 * Comparator that ranks MediaSource items by their length.
 */
package app.clean.media.ui

import java.util.Comparator
import app.download.model.MediaSource

    class FileNameComparator<T> : Comparator<Any> {
        // Largest length first
        override fun compare(o1: Any, o2: Any): Int {
            // A non-MediaSource argument throws ClassCastException.
            return compareValues((o2 as MediaSource).length, (o1 as MediaSource).length)
        }
    }
