/*
 * Reacts to a new filter string by rebuilding, from the view model's selected items, the set its
 * fragment shows. With no items it shows an empty set. With a null or empty filter it sorts a copy
 * of all items, choosing one of two sort modes by the flag at key 3 of the selection state.
 * Otherwise it keeps only the items whose url contains the filter, ignoring case. Each path ends
 * in exactly one refreshSelection call.
 */
package app.cleanup.filter

import app.model3.MediaItem2
import java.util.LinkedHashSet
import java.util.Locale
import support.ByteStringDecoder
import androidx.lifecycle.Observer
import app.util.strings.StringDecoder

class SelectionObserver<T>(val owner: AppSizeFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A non-string value makes this cast throw; null means no filter.
        val filterText: String? = t as String?
        val incomingItems: MutableSet<MediaItem2>? =
            owner.getViewModel().selectedItems.value
        // LinkedHashSet keeps items in their source order, so the filtered results follow the view
        // model's order.
        val newItems: MutableSet<MediaItem2> = LinkedHashSet()
        val filteredItems: MutableSet<MediaItem2> = LinkedHashSet()
        var updateResult = false
        if (incomingItems != null) {
            newItems.addAll(incomingItems)
        }
        // Null and empty item sets are handled the same way.
        if (incomingItems == null || incomingItems.isEmpty()) {
            updateResult = true
        }
        if (updateResult) {
            // filteredItems is still empty here, so the fragment is given nothing to show.
            owner.refreshSelection(filteredItems)
        } else if (filterText == null || filterText.length == 0) {
            val checkedMap = owner.getViewModel().selectionState.value
            // Only an explicit true at key 3 picks the first sort mode; false, a missing key or a
            // missing map pick the second.
            val checkedValue = checkedMap?.get(3)
            if (java.lang.Boolean.TRUE == checkedValue) {
                owner.sortSet(
                    newItems,
                    StringDecoder.ByteStringDecoder.decode(
                        byteArrayOf(
                            -29,
                            5,
                            120,
                            -72,
                            27,
                            -19,
                            88,
                            63,
                            75,
                            38,
                            -27,
                            41,
                            -4,
                            -113,
                            -41
                        ), 208
                    )
                )
            } else {
                owner.sortSet(
                    newItems,
                    ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(
                            36,
                            -11,
                            14,
                            52,
                            -60,
                            83
                        ), 75
                    )
                )
            }
            // The copy that sortSet received, not the view model's set, is what gets shown.
            owner.refreshSelection(newItems)
        } else {
            // The source set is iterated directly; items are only read, never removed.
            val iterator: MutableIterator<MediaItem2> = incomingItems!!.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val url = item.url
                val locale: Locale = Locale.CHINA
                // A null url ends the whole filtering pass with an exception instead of skipping
                // that item.
                if (url == null) {
                    throw NullPointerException(
                        ByteStringDecoder.StringDecoder.decode(
                            byteArrayOf(
                                55,
                                0,
                                1,
                                56,
                                3
                            ), 65
                        )
                    )
                }
                val lowerCaseUrl: String = url.lowercase(locale)
                val locale1: Locale = Locale.CHINA
                if (filterText == null) {
                    throw NullPointerException(
                        ByteStringDecoder.StringDecoder.decode(
                            byteArrayOf(
                                60,
                                21,
                                64,
                                4,
                                55
                            ), 29
                        )
                    )
                }
                val lowerCaseFilter: String = filterText.lowercase(locale1)
                // Example: filter "Cam" and url "/DCIM/camera" lower to "cam" and "/dcim/camera";
                // the url contains "cam", so the item is kept.
                if (lowerCaseUrl.contains(lowerCaseFilter)) {
                    filteredItems.add(item)
                }
            }
            owner.refreshSelection(filteredItems)
        }
    }

}
