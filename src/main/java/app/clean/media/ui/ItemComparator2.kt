/*
 * Orders MediaSource items by ascending offset, using compareValues on the two offsets.
 */
package app.clean.media.ui

import app.download.model.MediaSource
import java.util.Comparator

internal class ItemComparator2<T> : Comparator<MediaSource> {
  override fun compare(a: MediaSource, b: MediaSource): Int {
    return compareValues(a.offset, b.offset)
  }
}
