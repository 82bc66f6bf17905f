/*
 * Holds an ordered list of selected MediaSource items behind a lazily created single instance.
 * Every mutator edits the list and then publishes it through the observable holder, so each
 * select, deselect, toggle or clear ends in one update.
 */
package app.ui.selection

import app.core.encoding.text.codec.ByteStringDecoder
import app.download.model.MediaSource
import kotlin.LazyThreadSafetyMode
import oO0Oo0Oo.o0Ooo000.OoooO_2

class ItemSelector {
    companion object {
        @get:JvmName("instance")
        val instance: ItemSelector by lazy(LazyThreadSafetyMode.NONE) {
            ItemSelector()
        }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 163)
        }

        fun getInstance(): ItemSelector {
            return instance
        }
    }

    val selected = ArrayList<MediaSource>()
    val selectedLiveData = OoooO_2<List<MediaSource>>()
    fun clearSelection() {
        selected.clear()
        selectedLiveData.update(selected)
    }
    fun deselect(item: MediaSource) {
        if (selected.contains(item)) {
            selected.remove(item)
        }
        selectedLiveData.update(selected)
    }
    fun select(item: List<MediaSource>, clear: Boolean) {
        // Removing first moves already selected items to the end when they are added again
        if (clear) {
            selected.removeAll(item)
        }
        // Adds only missing items, in input order; with [B,A] selected, select([B], true) gives
        // [A,B], while clear=false leaves [B,A].
        item.forEach {
            if (!selected.contains(it)) {
                selected.add(it)
            }
        }
        selectedLiveData.update(selected)
    }
    /**
     * Flips membership of one item: an absent item is appended and a present one is removed.
     */
    fun toggle(item: MediaSource) {
        if (!selected.contains(item)) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
        selectedLiveData.update(selected)
    }
}
