/*
 * Pushes each emitted list into the host's album picker. On the first emission it creates the
 * picker and sets its page loader from this observer. After that it replaces the picker's items
 * and refreshes its adapter.
 */
package app.folder.ui

import androidx.lifecycle.Observer
import app.cleanup.album.guide.AlbumPickerFragment
import app.model2.Record
import app.ui.text.DragHolder

class PageListObserver<T>(val host: DragHolder) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val items = value as List<Record>
        if (host.albumPicker == null) {
            host.albumPicker = AlbumPickerFragment()
            host.albumPicker!!.pageLoader = ItemBinder(this)
        }
        host.albumPicker?.also {
            it.items.clear()
            it.items.addAll(items)
            it.adapter.submitList(it.items)
            it.adapter.notifyDataSetChanged()
        }
    }
}
